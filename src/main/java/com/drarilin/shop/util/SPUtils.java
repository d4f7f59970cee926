/*
 * Thin static wrapper over a single private SharedPreferences file. Each get reads it through the
 * application context, and each put opens an editor, writes one key and applies it; the overloads
 * supply defaults of "", 0 and false.
 */
package com.drarilin.shop.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide key/value store on one SharedPreferences file. Every method takes any Context (an
 * Activity or the Application); the file is the same for all of them.
 */
public class SPUtils {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences getSp(Context context) {
        // Going through the application context means every caller gets the same file, whichever
        // Context it holds.
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns "" when the key was never written.
     */
    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply() updates the in-memory values at once and writes to disk later, so a get right
        // after a put already sees the new value.
        getSp(context).edit().putString(key, value).apply();
    }

    /**
     * Returns 0 when the key was never written.
     */
    public static int getInt(Context context, String key) {
        return getInt(context, key, 0);
    }

    public static int getInt(Context context, String key, int defValue) {
        // A key stored with another type makes this throw ClassCastException rather than return
        // the default.
        return getSp(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    /**
     * Returns false when the key was never written.
     */
    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }
}
