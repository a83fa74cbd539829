/*
 * Converts device, display, network and telephony readings into strings for MainActivity. Each
 * public helper takes a raw value or a Context and returns a String. Those that ask for a system
 * service check for null and return a not-found text instead of failing, and the two telephony
 * helpers also catch exceptions. getAndroidVersion builds on the private getAndroidCodeName, which
 * maps the running API level to a code name.
 */
package com.renritor.deviceinfo;

import android.content.Context;
import android.content.res.Configuration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class Utils {

    /**
     * Exact scale-factor values that getScreenDensity compares with ==, one per bucket.
     */
    private static final float XXXHDPI_DENSITY = 4f;
    private static final float XXHDPI_DENSITY = 3f;
    private static final float XHDPI_DENSITY = 2f;
    private static final float HDPI_DENSITY = 1.5f;
    private static final float MDPI_DENSITY = 1f;
    private static final float LDPI_DENSITY = 0.75f;
    private static final String GINGERBREAD = "Gingerbread";
    private static final String HONEYCOMB = "Honeycomb";
    private static final String ICE_CREAM_SANDWICH = "Ice Cream Sandwich";
    private static final String JELLY_BEAN = "Jelly Bean";
    private static final String KITKAT = "KitKat";
    private static final String LOLLIPOP = "Lollipop";
    private static final String MARSHMALLOW = "Marshmallow";
    private static final String NOUGAT = "Nougat";
    private static final String OREO = "Oreo";
    private static final String PIE = "Pie";

    /**
     * Only exact matches get a bucket. 1.5f gives "1.5 - hdpi", and any value above 3, such as
     * 3.5, gives "3.5 - xxxhdpi". Values between buckets, such as 2.625, or below 0.75 leave the
     * empty string. Exact float equality works for these constants because each is exactly
     * representable in binary.
     */
    public static String getScreenDensity(float density) {
        String densityString = "";
        if (density == LDPI_DENSITY) {
            densityString = density + " - ldpi";
        } else if (density == MDPI_DENSITY) {
            densityString = density + " - mdpi";
        } else if (density == HDPI_DENSITY) {
            densityString = density + " - hdpi";
        } else if (density == XHDPI_DENSITY) {
            densityString = density + " - xhdpi";
        } else if (density == XXHDPI_DENSITY) {
            densityString = density + " - xxhdpi";
        } else if (density > XXHDPI_DENSITY) {
            densityString = density + " - xxxhdpi";
        }
        return densityString;
    }

    public static String getMacAddress(Context context) {
        String macAddress;
        WifiManager wManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // getSystemService can return null, so the connection info is read only when the manager
        // exists; the string is whatever WifiInfo reports.
        if (wManager != null) {
            WifiInfo wInfo = wManager.getConnectionInfo();
            macAddress = wInfo.getMacAddress();
        } else {
            macAddress = "No info found";
        }
        return macAddress;
    }

    public static String getIpAddress(Context context) {
        String ipAddress;
        WifiManager wManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        if (wManager != null) {
            WifiInfo wInfo = wManager.getConnectionInfo();
            // WifiInfo packs the IPv4 address into an int with the first octet in the lowest byte,
            // which is the order Formatter.formatIpAddress expects; a value of 0 formats as
            // 0.0.0.0.
            int ip = wInfo.getIpAddress();
            ipAddress = Formatter.formatIpAddress(ip);
        } else {
            ipAddress = "No Info found";
        }
        return ipAddress;
    }

    public static String getImei(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            // getDeviceId needs phone-state permission and throws SecurityException without it;
            // any exception is logged and falls through to the not-found text.
            try {
                return telephonyManager.getDeviceId();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached both when the telephony service is missing and after a caught exception.
        return "No Info found";
    }

    /**
     * The branches are tested in order, so each range check only needs to separate a level from
     * the one before. All levels up to 10 map to Gingerbread, and levels from 29 on have no code name.
     */
    private static String getAndroidCodeName() {
        String codeName = "";

        // Trace for level 24: it fails the six range checks and the check for 23, then matches the
        // range 24 to 25, giving Nougat.
        int apiLevel = Build.VERSION.SDK_INT;
        if (apiLevel <= 10) {
            codeName = GINGERBREAD;
        } else if (apiLevel > 10 && apiLevel <= 13) {
            codeName = HONEYCOMB;
        } else if (apiLevel > 13 && apiLevel <= 15) {
            codeName = ICE_CREAM_SANDWICH;
        } else if (apiLevel > 15 && apiLevel <= 18) {
            codeName = JELLY_BEAN;
        } else if (apiLevel > 18 && apiLevel <= 20) {
            codeName = KITKAT;
        } else if (apiLevel > 20 && apiLevel <= 22) {
            codeName = LOLLIPOP;
        } else if (apiLevel == 23) {
            codeName = MARSHMALLOW;
        } else if (apiLevel > 23 && apiLevel <= 25) {
            codeName = NOUGAT;
        } else if (apiLevel > 25 && apiLevel <= 27) {
            codeName = OREO;
        } else if (apiLevel == 28) {
            codeName = PIE;
        }
        return codeName;
    }

    public static String getAndroidVersion() {
        // For example, release 4.4.2 on level 19 gives "4.4.2 (KitKat)", and release 15 gives "15".
        String codeName = getAndroidCodeName();
        return codeName.isEmpty() ? Build.VERSION.RELEASE : Build.VERSION.RELEASE + " (" + codeName + ")";
    }

    public static String getScreenSize(Context context) {
        // screenLayout packs several fields, so the mask keeps only the size bits before the
        // switch. xlarge falls through to the large label, and an undefined size reaches the
        // default text.
        int screenSize = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        String screenSizeText;
        switch (screenSize) {
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                screenSizeText = "large";
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                screenSizeText = "normal";
                break;
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                screenSizeText = "small";
                break;
            default:
                screenSizeText = "Screen size is neither large, normal or small";
                break;
        }
        return screenSizeText;
    }

    public static String getScreenResolution(Context context) {
        String resolution;
        WindowManager wManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wManager != null) {
            // getMetrics fills the passed object in place; the text puts width first, e.g.
            // 1080x1920.
            Display display = wManager.getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            resolution = width + "x" + height;
        } else {
            resolution = "No Info found";
        }
        return resolution;
    }

    public static String getSimId(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            try {
                // Same permission rule and fallback as getImei: a thrown exception and a missing
                // service both return the not-found text.
                return telephonyManager.getSimSerialNumber();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "No Info found";
    }
}
