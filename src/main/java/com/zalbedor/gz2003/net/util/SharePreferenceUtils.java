/*
 * Reads and writes single values in the application's private "config" preferences, dispatching on
 * the runtime type of the default or the value. It must not be called before
 * MyApplication.onCreate has set the instance.
 */
package com.zalbedor.gz2003.net.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalbedor.gz2003.MyApplication;

/**
 * The app's preferences; the default value's type decides how a key is read.
 */
public class SharePreferenceUtils {

    private static SharedPreferences preferences() {
        return MyApplication.getInstance().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = preferences();
        // The checks run in the order Integer, Boolean, Long, Float; anything else, a null default
        // included, is read as a String.
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // Reading a key that was stored under another type throws from SharedPreferences, so each
        // key must keep one type.
        return sp.getString(key, (String) defaultValue);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Other objects are stored through toString and null as a null string; apply writes in
            // the background.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }
}
