/*
 * Wires RegisterActivity to the views found under one root view. Eight views go into activity
 * fields, and six views, three of them without a field, get listeners that forward taps to
 * onViewClicked. Build the binding after the layout is set, because every lookup is required, and
 * call unbind only once to clear the fields and listeners.
 */
package com.nordafen.demand.android.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordafen.demand.android.R;

/**
 * Binds RegisterActivity's sign-up fields to its fields and routes the code, eye, register, WeChat
 * and back-to-login taps to onViewClicked; unbind undoes this once.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * These views are kept only so unbind can remove their listeners; register, WeChat and login
   * have no activity field at all.
   */
  private View viewTvGetCodeRegister;

  private View viewIvEyeRegister;

  private View viewIvAgainEyeRegister;

  private View viewTvRegister;

  private View viewBtnWechatLoginRegister;

  private View viewTvLoginRegister;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Looks the views up in the activity's decor view, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mEtMobileRegister = Utils.findRequiredViewAsType(source, R.id.et_mobile_register, "field 'mEtMobileRegister'", EditText.class);
    // One lookup serves both the field and the click method, and castView then checks the view's
    // type.
    view = Utils.findRequiredView(source, R.id.tv_get_code_register, "field 'mTvGetCodeRegister' and method 'onViewClicked'");
    target.mTvGetCodeRegister = Utils.castView(view, R.id.tv_get_code_register, "field 'mTvGetCodeRegister'", TextView.class);
    viewTvGetCodeRegister = view;
    // The debouncing listener drops a rapid second tap, so a double tap reaches onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six taps arrive here, so onViewClicked has to tell them apart by the view it is
        // passed.
        target.onViewClicked(p0);
      }
    });
    target.mEtCodeRegister = Utils.findRequiredViewAsType(source, R.id.et_code_register, "field 'mEtCodeRegister'", EditText.class);
    target.mEtPasswordRegister = Utils.findRequiredViewAsType(source, R.id.et_password_register, "field 'mEtPasswordRegister'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_eye_register, "field 'mIvEyeRegister' and method 'onViewClicked'");
    target.mIvEyeRegister = Utils.castView(view, R.id.iv_eye_register, "field 'mIvEyeRegister'", ImageView.class);
    viewIvEyeRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtAgainPassRegister = Utils.findRequiredViewAsType(source, R.id.et_again_pass_register, "field 'mEtAgainPassRegister'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_again_eye_register, "field 'mIvAgainEyeRegister' and method 'onViewClicked'");
    target.mIvAgainEyeRegister = Utils.castView(view, R.id.iv_again_eye_register, "field 'mIvAgainEyeRegister'", ImageView.class);
    viewIvAgainEyeRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only; no listener is set on it.
    target.mTvClauseRegister = Utils.findRequiredViewAsType(source, R.id.tv_clause_register, "field 'mTvClauseRegister'", TextView.class);
    // No activity field for this view; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wechat_login_register, "method 'onViewClicked'");
    viewBtnWechatLoginRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_register, "method 'onViewClicked'");
    viewTvLoginRegister = view;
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
    RegisterActivity target = this.target;
    // target is cleared first, so a second call fails here instead of working on views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer holds references to the layout's views.
    target.mEtMobileRegister = null;
    target.mTvGetCodeRegister = null;
    target.mEtCodeRegister = null;
    target.mEtPasswordRegister = null;
    target.mIvEyeRegister = null;
    target.mEtAgainPassRegister = null;
    target.mIvAgainEyeRegister = null;
    target.mTvClauseRegister = null;

    // Each listener holds the activity through the captured target, so removing the listener cuts
    // the link from view to activity.
    viewTvGetCodeRegister.setOnClickListener(null);
    viewTvGetCodeRegister = null;
    viewIvEyeRegister.setOnClickListener(null);
    viewIvEyeRegister = null;
    viewIvAgainEyeRegister.setOnClickListener(null);
    viewIvAgainEyeRegister = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewBtnWechatLoginRegister.setOnClickListener(null);
    viewBtnWechatLoginRegister = null;
    viewTvLoginRegister.setOnClickListener(null);
    viewTvLoginRegister = null;
  }
}
