/*
 * Stores the application context and package name in static fields when this Application subclass
 * is created, so static helpers such as FontUtils can reach them; both stay null until onCreate
 * runs.
 */
package com.renritor.deviceinfo;

import android.app.Application;
import android.content.Context;

public class ApplicationProvider extends Application {
    private static Context sContext;
    private static String sApplicationPackage = null;

    public static Context context() {
        return sContext;
    }

    public static String appPackage() {
        return sApplicationPackage;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        sApplicationPackage = getPackageName();
    }

}
