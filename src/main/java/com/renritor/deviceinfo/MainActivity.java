/*
 * Shows device details in an expandable list. onCreate reads each value once, mostly through Utils
 * and Build, and puts it as the single child of a titled Parent. It collects the Parents in a
 * fixed order and hands them, with this activity, to MyCustomAdapter. Values are read only when
 * onCreate runs, so they are not updated afterward. The options menu inflated from menu_main has a
 * privacy policy item that starts PrivacyPolicyActivity.
 */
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

public class MainActivity extends AppCompatActivity {
    private ExpandableListView mExpandableList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // findViewById must run after setContentView; called earlier, it would find no view and
        // setAdapter below would fail.
        mExpandableList = findViewById(R.id.expandable_list);

        //get data for list
        ArrayList<Parent> arrayParents = new ArrayList<>();
        // Reassigned to a new list before each group, so every Parent gets its own one-item list
        // rather than sharing one.
        ArrayList<String> arrayChildren;

        //manufacturer
        arrayChildren = new ArrayList<>();
        arrayChildren.add(Build.MANUFACTURER);
        Parent manufacturerParent = new Parent();
        manufacturerParent.setTitle("Manufacturer");
        manufacturerParent.setArrayChildren(arrayChildren);
        arrayParents.add(manufacturerParent);

        //Phone Model
        Parent deviceModelParent = new Parent();
        deviceModelParent.setTitle("Device Model");
        arrayChildren = new ArrayList<>();
        arrayChildren.add(Build.MODEL);
        deviceModelParent.setArrayChildren(arrayChildren);
        arrayParents.add(deviceModelParent);

        //Android version
        Parent androidVersionParent = new Parent();
        androidVersionParent.setTitle("Android Version");
        arrayChildren = new ArrayList<>();
        arrayChildren.add(Utils.getAndroidVersion());
        androidVersionParent.setArrayChildren(arrayChildren);
        arrayParents.add(androidVersionParent);

        //API LEVEL
        Parent apiLevelParent = new Parent();
        apiLevelParent.setTitle("API Level");
        arrayChildren = new ArrayList<>();
        // SDK holds the API level already as a String, so it goes into the string list without
        // conversion.
        arrayChildren.add(Build.VERSION.SDK);
        apiLevelParent.setArrayChildren(arrayChildren);
        arrayParents.add(apiLevelParent);

        //SCREEN DENSITY
        Parent screenDensityParent = new Parent();
        screenDensityParent.setTitle("Screen Density");
        arrayChildren = new ArrayList<>();
        // density is the display's scale factor relative to a 160 dpi baseline, e.g. 2.0, which
        // Utils turns into a label such as "2.0 - xhdpi".
        float density = getResources().getDisplayMetrics().density;
        arrayChildren.add(Utils.getScreenDensity(density));
        screenDensityParent.setArrayChildren(arrayChildren);
        arrayParents.add(screenDensityParent);

        //SCREEN SIZE
        Parent screenSizeParent = new Parent();
        screenSizeParent.setTitle("Screen Size");
        arrayChildren = new ArrayList<>();
        arrayChildren.add(Utils.getScreenSize(this));
        screenSizeParent.setArrayChildren(arrayChildren);
        arrayParents.add(screenSizeParent);

        //SCREEN RESOLUTION
        Parent screenResolutionParent = new Parent();
        screenResolutionParent.setTitle("Screen Resolution");
        arrayChildren = new ArrayList<>();
        arrayChildren.add(Utils.getScreenResolution(this));
        screenResolutionParent.setArrayChildren(arrayChildren);
        arrayParents.add(screenResolutionParent);

        //TIME ZONE
        Parent timeZoneParent = new Parent();
        timeZoneParent.setTitle("Device Time Zone");
        arrayChildren = new ArrayList<>();
        // The raw offset is in milliseconds, and integer division by 3,600,000 keeps whole hours,
        // so a +5:30 zone (19,800,000 ms) shows 5. The raw offset ignores daylight saving, and so
        // does the display name requested with false.
        arrayChildren.add(TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)
                + " " + (TimeZone.getDefault().getRawOffset() / (1000 * 60 * 60))
                + ", " + TimeZone.getDefault().getID());
        timeZoneParent.setArrayChildren(arrayChildren);
        arrayParents.add(timeZoneParent);

        //MAC ADDRESS
        Parent macAddressParent = new Parent();
        macAddressParent.setTitle("Mac Address");
        arrayChildren = new ArrayList<>();
        // Utils substitutes its own not-found text when the Wi-Fi service is unavailable.
        arrayChildren.add(Utils.getMacAddress(this));
        macAddressParent.setArrayChildren(arrayChildren);
        arrayParents.add(macAddressParent);

        //IP ADDRESS
        Parent ipAddressParent = new Parent();
        ipAddressParent.setTitle("IP Address");
        arrayChildren = new ArrayList<>();
        arrayChildren.add(Utils.getIpAddress(this));
        ipAddressParent.setArrayChildren(arrayChildren);
        arrayParents.add(ipAddressParent);

        //IMEI / MEID
        Parent imeiParent = new Parent();
        imeiParent.setTitle("IMEI/MEID");
        arrayChildren = new ArrayList<>();
        // getImei and getSimId also return the not-found text when the telephony call throws, for
        // example without phone-state permission, so onCreate does not crash here.
        arrayChildren.add(Utils.getImei(this));
        imeiParent.setArrayChildren(arrayChildren);
        arrayParents.add(imeiParent);

        //Sim SERIAL NO
        Parent simSerialParent = new Parent();
        simSerialParent.setTitle("SIM Serial Number");
        arrayChildren = new ArrayList<>();
        arrayChildren.add(Utils.getSimId(this));
        simSerialParent.setArrayChildren(arrayChildren);
        arrayParents.add(simSerialParent);


        // Built last, after every group has been added, with this activity as its context.
        MyCustomAdapter myCustomAdapter = new MyCustomAdapter(this, arrayParents);
        mExpandableList.setAdapter(myCustomAdapter);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true lets the inflated menu be displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_privacy_policy) {
            startActivity(new Intent(this, PrivacyPolicyActivity.class));
        }
        // super is called for every item, including the privacy item after its activity starts, so
        // default handling still runs.
        return super.onOptionsItemSelected(item);
    }
}
