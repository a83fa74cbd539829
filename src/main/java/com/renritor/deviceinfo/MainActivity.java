package com.renritor.deviceinfo;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.TimeZone;

/**
 * Shows device facts as an expandable list: each Parent is a group title with one child string
 * holding its value.
 */
public class MainActivity extends AppCompatActivity {
    private ExpandableListView mExpandableList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mExpandableList = findViewById(R.id.expandable_list);

        //get data for list
        ArrayList<Parent> arrayParents = new ArrayList<>();
        // A new list is made for every entry, so no two groups share the same children.
        ArrayList<String> arrayChildren;

        //manufacturer
        arrayChildren = new ArrayList<>();
        arrayChildren.add(Build.MANUFACTURER);
        Parent mParent = new Parent();
        mParent.setTitle("Manufacturer");
        mParent.setArrayChildren(arrayChildren);
        arrayParents.add(mParent);

        //Phone Model
        Parent mParent1 = new Parent();
        mParent1.setTitle("Device Model");
        arrayChildren = new ArrayList<>();
        arrayChildren.add(Build.MODEL);
        mParent1.setArrayChildren(arrayChildren);
        arrayParents.add(mParent1);

        //Android version
        Parent mParent2 = new Parent();
        mParent2.setTitle("Android Version");
        arrayChildren = new ArrayList<>();
        arrayChildren.add(Utils.getAndroidVersion());
        mParent2.setArrayChildren(arrayChildren);
        arrayParents.add(mParent2);

        //API LEVEL
        Parent mParent3 = new Parent();
        mParent3.setTitle("API Level");
        arrayChildren = new ArrayList<>();
        arrayChildren.add(Build.VERSION.SDK);
        mParent3.setArrayChildren(arrayChildren);
        arrayParents.add(mParent3);

        //SCREEN DENSITY
        Parent mParent4 = new Parent();
        mParent4.setTitle("Screen Density");
        arrayChildren = new ArrayList<>();
        // The scale factor is relative to the 160 dpi baseline; for example, 2.0 means 320 dpi.
        float density = getResources().getDisplayMetrics().density;
        arrayChildren.add(Utils.getScreenDensity(density));
        mParent4.setArrayChildren(arrayChildren);
        arrayParents.add(mParent4);

        //SCREEN SIZE
        Parent mParent5 = new Parent();
        mParent5.setTitle("Screen Size");
        arrayChildren = new ArrayList<>();
        arrayChildren.add(Utils.getScreenSize(this));
        mParent5.setArrayChildren(arrayChildren);
        arrayParents.add(mParent5);

        //SCREEN RESOLUTION
        Parent mParent6 = new Parent();
        mParent6.setTitle("Screen Resolution");
        arrayChildren = new ArrayList<>();
        arrayChildren.add(Utils.getScreenResolution(this));
        mParent6.setArrayChildren(arrayChildren);
        arrayParents.add(mParent6);

        //TIME ZONE
        Parent mParent7 = new Parent();
        mParent7.setTitle("Device Time Zone");
        arrayChildren = new ArrayList<>();
        // The raw offset is in milliseconds and integer division keeps only whole hours; for
        // example, -18,000,000 ms gives -5. Daylight saving is not included.
        arrayChildren.add(TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)
                + " " + (TimeZone.getDefault().getRawOffset() / (1000 * 60 * 60))
                + ", " + TimeZone.getDefault().getID());
        mParent7.setArrayChildren(arrayChildren);
        arrayParents.add(mParent7);

        //MAC ADDRESS
        Parent mParent8 = new Parent();
        mParent8.setTitle("Mac Address");
        arrayChildren = new ArrayList<>();
        // Each helper below returns a fallback text when its system service is missing. The IMEI
        // and SIM lookups also return fallback text when their call throws.
        arrayChildren.add(Utils.getMacAddress(this));
        mParent8.setArrayChildren(arrayChildren);
        arrayParents.add(mParent8);

        //IP ADDRESS
        Parent mParent9 = new Parent();
        mParent9.setTitle("IP Address");
        arrayChildren = new ArrayList<>();
        arrayChildren.add(Utils.getIpAddress(this));
        mParent9.setArrayChildren(arrayChildren);
        arrayParents.add(mParent9);

        //IMEI / MEID
        Parent mParent10 = new Parent();
        mParent10.setTitle("IMEI/MEID");
        arrayChildren = new ArrayList<>();
        arrayChildren.add(Utils.getImei(this));
        mParent10.setArrayChildren(arrayChildren);
        arrayParents.add(mParent10);

        //Sim SERIAL NO
        Parent mParent11 = new Parent();
        mParent11.setTitle("SIM Serial Number");
        arrayChildren = new ArrayList<>();
        arrayChildren.add(Utils.getSimId(this));
        mParent11.setArrayChildren(arrayChildren);
        arrayParents.add(mParent11);


        // The groups appear in the order they were added to arrayParents.
        MyCustomAdapter myCustomAdapter = new MyCustomAdapter(this, arrayParents);
        mExpandableList.setAdapter(myCustomAdapter);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the privacy policy item opens a screen; the super result is returned for every
        // item.
        if (item.getItemId() == R.id.action_privacy_policy) {
            startActivity(new Intent(this, PrivacyPolicyActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }
}
