/*
 * Resource and screen-metric helpers that all resolve through the application context returned by
 * CarApplication.getAPPContext, so they work without an Activity at hand.
 */
package com.bellabex.autopart.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.bellabex.autopart.CarApplication;

public class UiUtil {

    public static int getColor(int id) {
        return ContextCompat.getColor(getAppContext(), id);
    }

    public static Context getAppContext() {
        return CarApplication.getAPPContext();
    }

    public static String getString(int id) {
        return getAppContext().getString(id);
    }

    public static String getString(int id, Object... args) {
        return getAppContext().getString(id, args);
    }

    public static float getWidthInPx() {
        return getAppContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeightInPx() {
        return getAppContext().getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(float dpVale) {
        final float scale = getAppContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values; 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dpVale * scale + 0.5f);
    }

}
