/*
 * Connects LoginActivity's annotated fields and click handler to the views in its layout. The
 * constructor looks up each id under a root view, casts it to the field's type and stores it on
 * the activity. For each clickable id it installs a debouncing listener that forwards to
 * onViewClicked and keeps that view in its own field. unbind reverses this: it nulls the
 * activity's fields, removes every listener and releases the kept views, and it can run only once.
 */
package com.nordafen.demand.android.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordafen.demand.android.R;
import com.ldoublem.loadingviewlib.view.LVCircularRing;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind. Its null value also marks the bindings as already
     * cleared.
     */
    private LoginActivity target;

    /**
     * Clickable views are kept here, not read back from the activity, so unbind can remove their
     * listeners after the activity's fields have been nulled.
     */
    private View viewEtCodeLogin;
    private View viewIvHidePasswordLogin;
    private View viewIvWeixinLogin;
    private View viewTvForgetPasswordLogin;
    private View viewTvGetCodeLogin;
    private View viewTvLogin;
    private View viewTvRegisterLogin;
    private View viewTvReplaceLogin;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an exception if the id is missing or the view is of the
        // wrong type. The description string names the field in that message.
        target.mEtNameUserLogin = Utils.findRequiredViewAsType(source, R.id.et_name_user_login, "field 'mEtNameUserLogin'", EditText.class);
        target.mEtPasswordUserLogon = Utils.findRequiredViewAsType(source, R.id.et_password_user_logon, "field 'mEtPasswordUserLogon'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_hide_password_login, "field 'mIvHidePasswordLogin' and method 'onViewClicked'");
        target.mIvHidePasswordLogin = Utils.castView(view, R.id.iv_hide_password_login, "field 'mIvHidePasswordLogin'", ImageView.class);
        viewIvHidePasswordLogin = view;
        // The debouncing listener ignores a repeated click that arrives before the previous one
        // has been handled, so one rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
        target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
        viewTvLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_password_login, "field 'mTvForgetPasswordLogin' and method 'onViewClicked'");
        target.mTvForgetPasswordLogin = Utils.castView(view, R.id.tv_forget_password_login, "field 'mTvForgetPasswordLogin'", TextView.class);
        viewTvForgetPasswordLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRlLoginWaitLogin = Utils.findRequiredViewAsType(source, R.id.rl_login_wait_login, "field 'mRlLoginWaitLogin'", RelativeLayout.class);
        target.mLvcLoginWaitLogin = Utils.findRequiredViewAsType(source, R.id.lvc_login_wait_login, "field 'mLvcLoginWaitLogin'", LVCircularRing.class);
        target.mLlShortMessageLogin = Utils.findRequiredViewAsType(source, R.id.ll_short_message_login, "field 'mLlShortMessageLogin'", LinearLayout.class);
        target.mLlPassLogin = Utils.findRequiredViewAsType(source, R.id.ll_pass_login, "field 'mLlPassLogin'", LinearLayout.class);
        // The code field gets a click listener too, so tapping it also calls onViewClicked with
        // its id.
        view = Utils.findRequiredView(source, R.id.et_code_login, "field 'mEtCodeLogin' and method 'onViewClicked'");
        target.mEtCodeLogin = Utils.castView(view, R.id.et_code_login, "field 'mEtCodeLogin'", EditText.class);
        viewEtCodeLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_get_code_login, "field 'mTvGetCodeLogin' and method 'onViewClicked'");
        target.mTvGetCodeLogin = Utils.castView(view, R.id.tv_get_code_login, "field 'mTvGetCodeLogin'", TextView.class);
        viewTvGetCodeLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_replace_login, "field 'mTvReplaceLogin' and method 'onViewClicked'");
        target.mTvReplaceLogin = Utils.castView(view, R.id.tv_replace_login, "field 'mTvReplaceLogin'", ImageView.class);
        viewTvReplaceLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Register and WeChat have no field on the activity. They are looked up only to attach the
        // click forwarder, and they are still required to exist.
        view = Utils.findRequiredView(source, R.id.tv_register_login, "method 'onViewClicked'");
        viewTvRegisterLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_weixin_login, "method 'onViewClicked'");
        viewIvWeixinLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtNameUserLogin = null;
        target.mEtPasswordUserLogon = null;
        target.mIvHidePasswordLogin = null;
        target.mTvLogin = null;
        target.mTvForgetPasswordLogin = null;
        target.mRlLoginWaitLogin = null;
        target.mLvcLoginWaitLogin = null;
        target.mLlShortMessageLogin = null;
        target.mLlPassLogin = null;
        target.mEtCodeLogin = null;
        target.mTvGetCodeLogin = null;
        target.mTvReplaceLogin = null;

        // Removing the listeners drops their references to the activity, so views that outlive it
        // do not keep it in memory.
        viewIvHidePasswordLogin.setOnClickListener(null);
        viewIvHidePasswordLogin = null;
        viewTvLogin.setOnClickListener(null);
        viewTvLogin = null;
        viewTvForgetPasswordLogin.setOnClickListener(null);
        viewTvForgetPasswordLogin = null;
        viewEtCodeLogin.setOnClickListener(null);
        viewEtCodeLogin = null;
        viewTvGetCodeLogin.setOnClickListener(null);
        viewTvGetCodeLogin = null;
        viewTvReplaceLogin.setOnClickListener(null);
        viewTvReplaceLogin = null;
        viewTvRegisterLogin.setOnClickListener(null);
        viewTvRegisterLogin = null;
        viewIvWeixinLogin.setOnClickListener(null);
        viewIvWeixinLogin = null;
    }
}
