/*
 * Wraps one private SharedPreferences file named "warehouse" behind static getters and setters.
 * init must run before any other call, because sp stays null until then. Each setter commits
 * synchronously before returning, and missing keys read back as "", 0 or 0f.
 */
package com.bellabex.autopart.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtil {

    private static SharedPreferences sp;

    private SPUtil() {
    }

    public static void init(Context context) {
        sp = context.getSharedPreferences("warehouse", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return sp.getString(key, "");
    }

    public static void setString(String key, String value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void setInt(String key, int value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static int getInt(String key) {
        return sp.getInt(key, 0);
    }

    public static void setFloat(String key, float f) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putFloat(key, f);
        editor.commit();
    }

    public static float getFloat(String key) {
        return sp.getFloat(key, 0);
    }

}
