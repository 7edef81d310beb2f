/*
 * Reads and writes one typed value at a time in a SharedPreferences file named on each call,
 * fetching the file from the Context every time rather than caching it. Writes go through apply,
 * which updates the in-memory values at once and writes to disk in the background, so a get right
 * after a put already sees the new value.
 */
package com.pritalia.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed access to a named SharedPreferences file.
 */
public class BaseSharedPreferencesHelper {

    /**
     * MODE_PRIVATE limits the file to this app.
     */
    private static SharedPreferences getPreferences(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    /**
     * defValue is unboxed on the way in, so it must not be null.
     */
    public static Boolean getBoolean(Context context, String file, String key, final Boolean defValue) {
        return getPreferences(context, file).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String file, String key, final Boolean value) {
        getPreferences(context, file).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String file, String key, final int defValue) {
        return getPreferences(context, file).getInt(key, defValue);
    }

    public static void putInt(Context context, String file, String key, final int value) {
        getPreferences(context, file).edit().putInt(key, value).apply();
    }

    public static String getString(Context context, String file, String key, final String defValue) {
        return getPreferences(context, file).getString(key, defValue);
    }

    public static void putString(Context context, String file, String key, final String value) {
        getPreferences(context, file).edit().putString(key, value).apply();
    }

    public static void remove(Context context, String file, String key) {
        getPreferences(context, file).edit().remove(key).apply();
    }
}
