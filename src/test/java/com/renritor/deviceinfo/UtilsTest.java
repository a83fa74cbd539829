/*
 * Tests Utils helpers against Robolectric's shadow services. It covers density labels, Android
 * version names by SDK level, screen size buckets, resolution, and Wi-Fi and telephony values with
 * their fallback texts. Several tests change shared state and do not restore it: the SDK level,
 * the version release, the app configuration and shadow service values.
 */
package com.renritor.deviceinfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.net.InetAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** A context that gives no system service, as a device without Wi-Fi or telephony. */
    private final Context noServices = new ContextWrapper(app) {
        @Override
        public Object getSystemService(String name) {
            return null;
        }
    };

    @Test
    public void screenDensityMatchesExactScaleFactors() {
        assertEquals("0.75 - ldpi", Utils.getScreenDensity(0.75f));
        assertEquals("1.0 - mdpi", Utils.getScreenDensity(1f));
        assertEquals("1.5 - hdpi", Utils.getScreenDensity(1.5f));
        assertEquals("2.0 - xhdpi", Utils.getScreenDensity(2f));
        assertEquals("3.0 - xxhdpi", Utils.getScreenDensity(3f));
        assertEquals("3.5 - xxxhdpi", Utils.getScreenDensity(3.5f));
        // 1.25 matches none of the listed factors, so an empty label is expected rather than the
        // nearest bucket.
        assertEquals("", Utils.getScreenDensity(1.25f));
    }

    @Test
    public void androidVersionNamesEachCodeNameRange() {
        Object[][] cases = {{10, "Gingerbread"}, {13, "Honeycomb"}, {15, "Ice Cream Sandwich"}, {18, "Jelly Bean"},
                {19, "KitKat"}, {20, "KitKat"}, {21, "Lollipop"}, {22, "Lollipop"}, {23, "Marshmallow"},
                {25, "Nougat"}, {27, "Oreo"}, {28, "Pie"}, {35, null}};
        // Fixing the release at 9.9 means that only the code name part of the expected text
        // varies.
        ShadowBuild.setVersionRelease("9.9");
        for (Object[] c : cases) {
            // SDK_INT is a static final field, so it is written through reflection for Utils to
            // see the chosen level.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", c[0]);
            // A null name means only the bare release is expected: level 35 gives "9.9", and level
            // 20 gives "9.9 (KitKat)".
            assertEquals(c[1] == null ? "9.9" : "9.9 (" + c[1] + ")", Utils.getAndroidVersion());
        }
    }

    @Test
    public void screenSizeReportsLargeNormalSmallOrTheLongText() {
        int[] sizes = {Configuration.SCREENLAYOUT_SIZE_XLARGE, Configuration.SCREENLAYOUT_SIZE_LARGE,
                Configuration.SCREENLAYOUT_SIZE_NORMAL, Configuration.SCREENLAYOUT_SIZE_SMALL,
                Configuration.SCREENLAYOUT_SIZE_UNDEFINED};
        // XLARGE is expected to read as "large" too, and UNDEFINED to fall through to the long
        // message.
        String[] texts = {"large", "large", "normal", "small", "Screen size is neither large, normal or small"};
        for (int i = 0; i < sizes.length; i++) {
            // The long-screen bit is ORed into every value to show that it does not change the
            // size answer. This writes to the app's shared configuration.
            app.getResources().getConfiguration().screenLayout = sizes[i] | Configuration.SCREENLAYOUT_LONG_YES;
            assertEquals(texts[i], Utils.getScreenSize(app));
        }
    }

    @Test
    @Config(qualifiers = "w400dp-h700dp-xhdpi")
    public void screenResolutionIsWidthByHeightOfTheDefaultDisplay() {
        // At xhdpi one dp is 2 px, so 400 dp by 700 dp gives 800 by 1400 pixels, written as width
        // x height.
        assertEquals("800x1400", Utils.getScreenResolution(app));
    }

    @Test
    public void macAndIpComeFromTheWifiConnection() throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setMacAddress("12:34:56:78:9a:bc");
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.20"));
        // Installs the info as the Wi-Fi manager's current connection, which is where both helpers
        // read from.
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        assertEquals("12:34:56:78:9a:bc", Utils.getMacAddress(app));
        assertEquals("192.168.1.20", Utils.getIpAddress(app));
        // The MAC and IP fallbacks differ in the case of "info", and each assertion matches its
        // exact text.
        assertEquals("No info found", Utils.getMacAddress(noServices));
        assertEquals("No Info found", Utils.getIpAddress(noServices));
    }

    @Test
    public void imeiAndSimComeFromTelephonyOrFallBack() {
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setDeviceId("356938035643809");
        shadowOf(telephony).setSimSerialNumber("8991101200003204510");
        assertEquals("356938035643809", Utils.getImei(app));
        assertEquals("8991101200003204510", Utils.getSimId(app));
        // With the phone-state permission withdrawn, both lookups are expected to return the same
        // text as when there is no telephony service.
        shadowOf(telephony).setReadPhoneStatePermission(false);
        assertEquals("No Info found", Utils.getImei(app));
        assertEquals("No Info found", Utils.getSimId(app));
        assertEquals("No Info found", Utils.getImei(noServices));
        assertEquals("No Info found", Utils.getSimId(noServices));
    }
}
