/*
 * Checks MainActivity in Robolectric. It tests that MainActivity is the launcher target, the order
 * of the group titles, that a tap inserts a group's value below it, the row fonts, the move to the
 * privacy policy and the time zone text. Rows are read by flat position, where groups and expanded
 * children share one numbering, so expanding a group shifts every later index.
 */
package com.renritor.deviceinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The application Robolectric creates for the test; the first test expects it to be an
     * ApplicationProvider.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity startMain() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails if the manifest's launcher intent names any activity other than MainActivity.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    private static TextView row(ExpandableListView list, int flatPosition) {
        // Reads through the flat adapter, so flatPosition counts both groups and expanded
        // children.
        return (TextView) list.getAdapter().getView(flatPosition, null, list);
    }

    @Test
    public void startCreatesTheApplicationAndOpensMainWithItsActionBar() {
        // Expects the manifest's application class to be ApplicationProvider, and its static
        // context() to return this same instance.
        assertTrue(app instanceof ApplicationProvider);
        assertSame(app, ApplicationProvider.context());
        assertEquals("com.renritor.deviceinfo", ApplicationProvider.appPackage());
        assertEquals("Device Info", startMain().getSupportActionBar().getTitle());
    }

    @Test
    public void mainListsTheFactsInOrderAndATapShowsTheValue() {
        ExpandableListView list = startMain().findViewById(R.id.expandable_list);
        String[] titles = {"Manufacturer", "Device Model", "Android Version", "API Level", "Screen Density",
                "Screen Size", "Screen Resolution", "Device Time Zone", "Mac Address", "IP Address", "IMEI/MEID",
                "SIM Serial Number"};
        // With every group collapsed, the flat count equals the group count, which is 12.
        assertEquals(titles.length, list.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], row(list, i).getText().toString());
        }
        // Expanding Android Version at flat position 2 puts its value at 3. API Level then moves
        // from 3 to 4, which also shows that the group has exactly one child.
        list.performItemClick(null, 2, 2);
        assertEquals(Utils.getAndroidVersion(), row(list, 3).getText().toString());
        assertEquals("API Level", row(list, 4).getText().toString());
    }

    @Test
    public void rowsUseTheCachedRobotoSlabFonts() {
        ExpandableListView list = startMain().findViewById(R.id.expandable_list);
        // Expanding group 0 puts its first child at flat position 1, next to the group row at 0.
        list.expandGroup(0);
        // assertSame holds only if FontUtils returns one cached Typeface per name, the same object
        // that row applied.
        assertSame(FontUtils.loadFontFromAssets(FontUtils.FONT_ROBOTO_BOLD), row(list, 0).getTypeface());
        assertSame(FontUtils.loadFontFromAssets(FontUtils.FONT_ROBOTO_REGULAR), row(list, 1).getTypeface());
    }

    @Test
    public void menuOpensThePrivacyPolicyBelowItsActionBar() {
        MainActivity main = startMain();
        shadowOf(main).clickMenuItem(R.id.action_privacy_policy);
        Intent next = shadowOf(main).getNextStartedActivity();
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, next).setup().get();
        assertEquals(PrivacyPolicyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Privacy Policy", policy.getSupportActionBar().getTitle());
        ViewGroup content = policy.findViewById(android.R.id.content);
        View bar = policy.findViewById(android.support.v7.appcompat.R.id.action_bar_container);
        // The content must start at or below the bottom of the action bar, so the two do not
        // overlap.
        assertTrue(content.getTop() >= bar.getBottom());
        String text = ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString();
        assertTrue(text.contains("IMEI/MEID and SIM serial number") && text.contains("only shows them"));
    }

    @Test
    public void timeZoneRowShowsShortNameWholeHourOffsetAndId() {
        TimeZone before = TimeZone.getDefault();
        // The default time zone is switched before the activity starts, and the finally block
        // restores it so that later tests see the original.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            ExpandableListView list = startMain().findViewById(R.id.expandable_list);
            // Group 7 is Device Time Zone in the title order. Its one child is expected to be the
            // short name, the offset in whole hours, then the id.
            assertEquals("EST -5, America/New_York", list.getExpandableListAdapter().getChild(7, 0));
        } finally {
            TimeZone.setDefault(before);
        }
    }
}
