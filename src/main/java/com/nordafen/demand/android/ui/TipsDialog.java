/*
 * Takes its texts and callback in the constructor but applies them only in onCreate, after the
 * layout and BaseDialog's window setup. One click handler serves both buttons and tells them apart
 * by view id.
 */
package com.nordafen.demand.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.nordafen.demand.android.R;

/**
 * Asks the user a question with two answers; either answer closes the dialog, then reaches the
 * listener.
 */
public class TipsDialog extends BaseDialog implements View.OnClickListener {

    private String mCancelText;
    private String mSureText;
    private String mMessage;
    private ClickListenerInterface mClickListener;

    public TipsDialog(Activity context, String cancelText, String sureText, String message,
                      ClickListenerInterface clickListenerInterface) {
        super(context);
        mCancelText = cancelText;
        mSureText = sureText;
        mMessage = message;
        mClickListener = clickListenerInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tips);
        // Called after setContentView, as BaseDialog requires, so the window gets full width and a
        // transparent background.
        initWindow();
        ((TextView) findViewById(R.id.tv_message_tips_dialog)).setText(mMessage);
        TextView cancel = findViewById(R.id.tv_cancel_tips_dialog);
        TextView sure = findViewById(R.id.tv_sure_tips_dialog);
        cancel.setText(mCancelText);
        sure.setText(mSureText);
        cancel.setOnClickListener(this);
        sure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the callback, so the callback runs with the dialog already closed.
        dismiss();
        if (v.getId() == R.id.tv_sure_tips_dialog) {
            mClickListener.doSure();
        } else {
            // Any view other than the sure button counts as cancel; only the two buttons are wired
            // to this handler.
            mClickListener.doCancel();
        }
    }

    public interface ClickListenerInterface {

        void doSure();

        void doCancel();
    }
}
