/*
 * Shows a title-less dialog pinned to the bottom edge at full width, with three choices. Each tap
 * closes the dialog first. The timeline and friend choices then call the ClickListenerInterface
 * given to the constructor, and cancel calls nothing.
 */
package com.nordafen.demand.android.ui.menu;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.nordafen.demand.android.R;

/**
 * Lets the user pick where the app is shared: WeChat's timeline or a WeChat friend.
 */
public class ShareDialog extends DialogFragment implements View.OnClickListener {

    private ClickListenerInterface mClickListener;

    /**
     * The framework re-creates fragments through a public no-argument constructor, which leaves
     * the listener null.
     */
    public ShareDialog() {
    }

    public ShareDialog(ClickListenerInterface clickListenerInterface) {
        mClickListener = clickListenerInterface;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run before the content is set, which DialogFragment does after onCreateView
        // returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_share, container, false);
        view.findViewById(R.id.tv_circle_share).setOnClickListener(this);
        view.findViewById(R.id.tv_friend_share).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel_share).setOnClickListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sized on every start, so that the shown window always takes the full width and its
        // content's height at the bottom.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the callback runs, so the dialog is already closing when WeChat is
        // called.
        dismiss();
        // A dialog rebuilt by the system has no listener; it only closes.
        if (mClickListener == null) {
            return;
        }
        // The cancel view matches neither branch, so for it the dismiss above is all that happens.
        if (v.getId() == R.id.tv_circle_share) {
            mClickListener.doCircle();
        } else if (v.getId() == R.id.tv_friend_share) {
            mClickListener.doFriend();
        }
    }

    public interface ClickListenerInterface {

        void doCircle();

        void doFriend();
    }
}
