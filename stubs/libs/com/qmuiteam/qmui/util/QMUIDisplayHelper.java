/*
 * Stand-in for QMUI's QMUIDisplayHelper (the only QMUI served is AndroidX based and its resources
 * clash with the support library's under aapt): what the app calls, no more.
 */
package com.qmuiteam.qmui.util;

import android.content.Context;
import android.content.res.Resources;

public class QMUIDisplayHelper {

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
