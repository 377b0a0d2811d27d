/*
 * An InputFilter that caps a field's text at mMaxLength characters. It trims or rejects typed or
 * pasted text that would pass the cap and shows mTips as a toast when it does. It also calls the
 * listener when an edit leaves the field empty.
 */
package com.nordafen.demand.android.ui.home;

import android.text.InputFilter;
import android.text.Spanned;

import com.blankj.utilcode.util.ToastUtils;

public class MaxTextLengthFilter implements InputFilter {
    private int mMaxLength, mKeep;
    private OnCallListener mListener;
    private String mTips;

    /**
     * @param tips 要显示的文本
     */
    public MaxTextLengthFilter(int maxLength, String tips, OnCallListener listener) {
        // mKeep is not set here; filter assigns it on every call.
        mMaxLength = maxLength;
        mListener = listener;
        mTips = tips;
    }

    public interface OnCallListener {
        void onCall();
    }

    /**
     * Example: max 10, dest length 8 and 2 selected characters being replaced leave 10 - 6 = 4
     * free characters. A 6-character paste shows the toast and keeps only its first 4 characters.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // 还可输入的字符数
        int sourceMaxLength = mMaxLength - (dest.length() - (dend - dstart));
        // 设置新的光标所在位置
        int dindex = dest.length() - (dend - dstart);
        // The toast shows even when the text will be partly accepted, as long as the input is
        // longer than the free space.
        if (sourceMaxLength < end - start) {
            ToastUtils.showShort(mTips);
        }
        // Both values are 0 only for an empty replacement that leaves no remaining text, for
        // example deleting all of it. The listener is called without a null check, so it must be
        // non-null whenever the field can be cleared.
        if (dindex == 0 && end == 0) {
            mKeep = dindex;
            mListener.onCall();//光标定位
        } else {
            mKeep = dindex;
        }
        // Returning "" under the InputFilter contract discards the whole input when no room is
        // left.
        if (sourceMaxLength <= 0) {
            return "";
        }
        // null tells the framework to keep the source unchanged.
        if (sourceMaxLength >= (end - start)) {
            return null; // 可以添加字符
        } else {
            // Keeps the first sourceMaxLength characters. This cannot pass end because this branch
            // runs only when that count is less than end - start.
            return source.subSequence(start, start + sourceMaxLength);
        }

    }

}
