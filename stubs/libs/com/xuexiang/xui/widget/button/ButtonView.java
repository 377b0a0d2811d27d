/*
 * Stand-in for XUI's ButtonView, which is not served: a text button.
 */
package com.xuexiang.xui.widget.button;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class ButtonView extends AppCompatTextView {

    public ButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
