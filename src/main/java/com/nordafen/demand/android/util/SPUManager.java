/*
 * Static wrappers around one SPUtils store for the preference file "xibeilai". Each getter returns
 * the caller's default when the key is absent.
 */
package com.nordafen.demand.android.util;

import android.support.annotation.NonNull;

import com.blankj.utilcode.util.SPUtils;

import java.util.Map;

public class SPUManager {
    /**
     * Created once at class load and shared by every method.
     */
    private static final SPUtils SP_UTILS = SPUtils.getInstance("xibeilai");

    public static void putString(String key, String value) {
        SP_UTILS.put(key, value);
    }

    /**
     * The default is marked non-null, so a missing key never yields null through this getter.
     */
    public static String getString(String key, @NonNull String Default) {
        return SP_UTILS.getString(key, Default);
    }

    public static void putInt(String key, int value) {
        SP_UTILS.put(key, value);
    }

    public static int getInt(String key, int Default) {
        return SP_UTILS.getInt(key, Default);
    }

    public static void putLong(String key, long value) {
        SP_UTILS.put(key, value);
    }

    public static long getLong(String key, long Default) {
        return SP_UTILS.getLong(key, Default);
    }

    public static void putFloat(String key, float value) {
        SP_UTILS.put(key, value);
    }

    public static float getFloat(String key, float Default) {
        return SP_UTILS.getFloat(key, Default);
    }

    public static void putBoolean(String key, boolean value) {
        SP_UTILS.put(key, value);
    }

    public static boolean getBoolean(String key, boolean Default) {
        return SP_UTILS.getBoolean(key, Default);
    }

    public static void clear() {
        SP_UTILS.clear();
    }

    public static void remove(String key) {
        SP_UTILS.remove(key);
    }

    /**
     * Writes one "key: value" line per stored entry, in the map's iteration order. For example, a
     * store holding a=1 gives "a: 1\n", and an empty store gives an empty string.
     */
    public static String sp2String() {
        Map<String, ?> map = SP_UTILS.getAll();
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            sb.append(entry.getKey()).append(": ").append(entry.getValue()).append("\n");
        }
        return sb.toString();
    }
}
