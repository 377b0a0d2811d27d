package com.nordafen.demand.android.util;

import com.blankj.utilcode.util.TimeUtils;

/**
 * Converts between epoch milliseconds and time texts in the pattern the caller gives.
 */
public class KTime {

    public static String formatSTime(long millis, String pattern) {
        return TimeUtils.millis2String(millis, pattern);
    }

    public static long formatLTime(String text, String pattern) {
        return TimeUtils.string2Millis(text, pattern);
    }

    /**
     * Rewrites a time text from one pattern into another.
     */
    public static String stTimeStr(String src, String srcPattern, String dstPattern) {
        return formatSTime(formatLTime(src, srcPattern), dstPattern);
    }
}
