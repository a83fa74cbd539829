/*
 * Starts the launcher activity, expands every group of its list, prints each row and saves a
 * picture of the screen. It then picks the privacy policy menu item, starts the activity that this
 * click requested, prints its text and saves a second picture. start prints each activity's action
 * bar title as a header. The pictures are written to target/, and FileOutputStream fails if that
 * directory does not exist.
 */
package com.renritor.deviceinfo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a tap on its launcher icon would, in Robolectric, and shows what each screen
 * holds: run it with `mvn -q test -Dtest=Launch`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void run() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            throw new AssertionError("no launcher activity in " + app.getPackageName());
        }
        AppCompatActivity main = start(launch);
        ExpandableListView list = main.findViewById(R.id.expandable_list);
        // Tapped from the last group up, each group's flat position is still its index.
        for (int i = list.getExpandableListAdapter().getGroupCount() - 1; i >= 0; i--) {
            // A click on a group row toggles that group's expansion. The id passed equals the
            // position, matching the adapter's getGroupId.
            list.performItemClick(null, i, i);
        }
        // Runs queued main-thread work so that the list reflects the expansions before its rows
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        ListAdapter rows = list.getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            // Converts the flat position back to a packed one; whether it is a group or a child
            // row decides the indent.
            boolean group = ExpandableListView.getPackedPositionType(list.getExpandableListPosition(i))
                    == ExpandableListView.PACKED_POSITION_TYPE_GROUP;
            // Passing a null convertView builds a fresh row each time. The cast relies on every
            // row being a TextView, as MyCustomAdapter.row makes them.
            System.out.println((group ? "" : "    ") + ((TextView) rows.getView(i, null, list)).getText());
        }
        screenshot(main, "target/main.png");

        shadowOf(main).clickMenuItem(R.id.action_privacy_policy);
        // Takes the intent that the menu click started; null means the click started nothing.
        Intent next = shadowOf(main).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("the Privacy Policy item started no activity");
        }
        AppCompatActivity policy = start(next);
        // Relies on the policy layout having a ViewGroup as its root, with the text view as that
        // root's first child.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) policy.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println(((TextView) scroll.getChildAt(0)).getText());
        screenshot(policy, "target/privacy_policy.png");
    }

    private static AppCompatActivity start(Intent intent) throws ClassNotFoundException {
        // Loads the class named by the intent's component; asSubclass throws if that class is not
        // an Activity.
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start and resume so it is laid out. The
        // AppCompatActivity cast is needed to reach getSupportActionBar.
        AppCompatActivity activity = (AppCompatActivity) Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("== " + activity.getSupportActionBar().getTitle() + " ==");
        return activity;
    }

    private static void screenshot(Activity activity, String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Sized from the decor view after layout. createBitmap throws if either size is zero.
        // Native graphics mode makes draw paint real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
