/*
 * Connects the password-change screen's views to fields of the activity and sends clicks on five
 * of those views to the activity's single onViewClicked handler. The two-argument constructor
 * looks each view up under a root view and stores it in the target. It keeps each clickable view
 * in its own field so that unbind can remove its listener later. unbind then clears the target's
 * view fields and every listener, and it may run only once per binding.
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

public class ChangePassActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null while the bindings are live, and unbind sets it to null. A second unbind call
   * is detected by this field.
   */
  private ChangePassActivity target;

  /**
   * Clickable views are held here, not read back from the target, because unbind needs them to
   * detach listeners after it has nulled the target's fields.
   */
  private View leftButtonHeadView;

  private View codeChangeView;

  private View passEyeChangeView;

  private View againEyeChangeView;

  private View submissionChangeView;

  @UiThread
  public ChangePassActivity_ViewBinding(ChangePassActivity target) {
    // The window's decor view is the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePassActivity_ViewBinding(final ChangePassActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description only appears in ButterKnife's exception message when the id is
    // missing or the view has the wrong type. It does not affect a successful lookup.
    view = Utils.findRequiredView(source, R.id.iv_left_button_head, "field 'mIvLeftButtonHead' and method 'onViewClicked'");
    target.mIvLeftButtonHead = Utils.castView(view, R.id.iv_left_button_head, "field 'mIvLeftButtonHead'", ImageView.class);
    leftButtonHeadView = view;
    // Each anonymous listener captures the activity through the final target parameter. That
    // reference lasts until unbind detaches the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only assigned to the activity, so unbind just nulls them
    // on the target.
    target.mTvTextHead = Utils.findRequiredViewAsType(source, R.id.tv_text_head, "field 'mTvTextHead'", TextView.class);
    target.mIvRightButtonHead = Utils.findRequiredViewAsType(source, R.id.iv_right_button_head, "field 'mIvRightButtonHead'", ImageView.class);
    target.mEtMobileChange = Utils.findRequiredViewAsType(source, R.id.et_mobile_change, "field 'mEtMobileChange'", EditText.class);
    target.mEtCodeChange = Utils.findRequiredViewAsType(source, R.id.et_code_change, "field 'mEtCodeChange'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code_change, "field 'mTvCodeChange' and method 'onViewClicked'");
    target.mTvCodeChange = Utils.castView(view, R.id.tv_code_change, "field 'mTvCodeChange'", TextView.class);
    codeChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPassChange = Utils.findRequiredViewAsType(source, R.id.et_pass_change, "field 'mEtPassChange'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pass_eye_change, "field 'mIvPassEyeChange' and method 'onViewClicked'");
    target.mIvPassEyeChange = Utils.castView(view, R.id.iv_pass_eye_change, "field 'mIvPassEyeChange'", ImageView.class);
    passEyeChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtAgainPassChange = Utils.findRequiredViewAsType(source, R.id.et_again_pass_change, "field 'mEtAgainPassChange'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_again_eye_change, "field 'mIvAgainEyeChange' and method 'onViewClicked'");
    target.mIvAgainEyeChange = Utils.castView(view, R.id.iv_again_eye_change, "field 'mIvAgainEyeChange'", ImageView.class);
    againEyeChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit view has a click method but no field, so this binding class holds the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.tv_submission_change, "method 'onViewClicked'");
    submissionChangeView = view;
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
    ChangePassActivity target = this.target;
    // Calling unbind twice throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeftButtonHead = null;
    target.mTvTextHead = null;
    target.mIvRightButtonHead = null;
    target.mEtMobileChange = null;
    target.mEtCodeChange = null;
    target.mTvCodeChange = null;
    target.mEtPassChange = null;
    target.mIvPassEyeChange = null;
    target.mEtAgainPassChange = null;
    target.mIvAgainEyeChange = null;

    // Removing the listeners drops the anonymous classes that still point at the activity. Nulling
    // the fields releases the views themselves.
    leftButtonHeadView.setOnClickListener(null);
    leftButtonHeadView = null;
    codeChangeView.setOnClickListener(null);
    codeChangeView = null;
    passEyeChangeView.setOnClickListener(null);
    passEyeChangeView = null;
    againEyeChangeView.setOnClickListener(null);
    againEyeChangeView = null;
    submissionChangeView.setOnClickListener(null);
    submissionChangeView = null;
  }
}
