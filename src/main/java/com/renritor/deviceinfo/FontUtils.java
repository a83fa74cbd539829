/*
 * Loads typefaces from the font/ folder of the app's assets and keeps each one in a static cache
 * keyed by file name, so repeated requests return the same Typeface. Loading needs the context
 * that ApplicationProvider sets in its onCreate.
 */
package com.renritor.deviceinfo;

import android.graphics.Typeface;

import java.util.Hashtable;

public class FontUtils {
    private static final Hashtable<String, Typeface> sCache = new Hashtable<>();

    public static final String FONT_ROBOTO_THIN = "RobotoSlab-Thin.ttf";
    public static final String FONT_ROBOTO_LIGHT = "RobotoSlab-Light.ttf";
    public static final String FONT_ROBOTO_REGULAR = "RobotoSlab-Regular.ttf";
    public static final String FONT_ROBOTO_BOLD = "RobotoSlab-Bold.ttf";
    
    public static Typeface loadFontFromAssets(String font) {
        // The lock covers the check, the creation and the read, so two threads cannot both create
        // the same font.
        synchronized (sCache) {
            if (!sCache.containsKey(font)) {
                Typeface t = Typeface
                        .createFromAsset(ApplicationProvider.context().getAssets(), "font/" + font);
                sCache.put(font, t);
            }
            return sCache.get(font);
        }
    }
}
