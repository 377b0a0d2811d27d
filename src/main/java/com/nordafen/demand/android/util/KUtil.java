package com.nordafen.demand.android.util;

import com.blankj.utilcode.util.ToastUtils;

import java.util.UUID;

/**
 * Small helpers: a random 32-character id, and the toast look put back to its defaults.
 */
public class KUtil {

    public static String getUUID32() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Undoes the top gravity that LoggingInterceptor gives the default toast.
     */
    public static void resetToast() {
        ToastUtils.getDefaultMaker().setGravity(-1, -1, -1);
    }
}
