/*
 * Shortens text to a byte budget, counting ASCII characters as 1 and all others as 2, and marks
 * the cut with "...".
 */
package com.nordafen.demand.android.util;

import android.text.TextUtils;

public class StrUtil {
    /**
     * 根据限制，处理超出的文案
     */
    public static String handleText(String text, int byteLength) {
        // Null and empty input are returned as they are.
        if (TextUtils.isEmpty(text)) {
            // 如果字符串为空，直接返回
            return text;
        }

        int byteCount = 0;
        int index = 0;

        // 计算出截取的位置
        for (int i = 0; i < text.length(); i++) {
            // 判断是不是汉字，我的字符串中有一些是字母和数字，所以我的判断接口也要去掉字母和数字
            char c = text.charAt(i);
            if (c < 128) {
                byteCount += 1;
            } else {
                byteCount += 2;
            }
            // Example: "ab中d" with limit 3 counts a=1, b=2, 中=4 (limit+1 on a wide character), so
            // index=2 and the result is "ab...".
            if (byteLength == byteCount) {
                index = i;
            } else if (c >= 128 && byteLength + 1 == byteCount) {
                index = i;
            }
        }

        // Text that fits the budget is returned whole.
        if (byteCount <= byteLength) {
            return text;
        }

        // If the count never hit the limit, index stays 0 and only "..." remains. A character that
        // reaches the limit exactly is dropped: "abcd" with limit 2 gives "a...".
        String t = text.substring(0, index);
        t += "...";
        return t;
    }
}
