/*
 * Connects the views of a BindCellPhoneActivity's layout to its fields and sends clicks on three
 * views to its single onViewClicked handler. The constructor finds each required view under the
 * given root and stores it on the target. It also keeps a private reference to each clickable view
 * so that unbind can detach that view's listener later. unbind must run exactly once, after
 * binding. It clears the target's fields and listeners so that the views no longer reach the
 * activity.
 */
package com.nordafen.demand.android.ui.setup;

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

public class BindCellPhoneActivity_ViewBinding implements Unbinder {
  private BindCellPhoneActivity target;

  private View viewIvLeftButtonHead;

  private View viewTvNextStepBindCell;

  private View viewTvObainCodeBindCell;

  @UiThread
  public BindCellPhoneActivity_ViewBinding(BindCellPhoneActivity target) {
    // The one-argument form searches from the window's decor view, so it only works after the
    // activity has set its content view; otherwise every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindCellPhoneActivity_ViewBinding(final BindCellPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTextHead = Utils.findRequiredViewAsType(source, R.id.tv_text_head, "field 'mTvTextHead'", TextView.class);
    target.mIvRightButtonHead = Utils.findRequiredViewAsType(source, R.id.iv_right_button_head, "field 'mIvRightButtonHead'", ImageView.class);
    target.mEtPhoneBindCell = Utils.findRequiredViewAsType(source, R.id.et_phone_bind_cell, "field 'mEtPhoneBindCell'", EditText.class);
    target.mEtCodeBindCell = Utils.findRequiredViewAsType(source, R.id.et_code_bind_cell, "field 'mEtCodeBindCell'", EditText.class);
    // findRequiredView throws if the id is absent. The description string names both the field and
    // the handler, so the error says what needed the view.
    view = Utils.findRequiredView(source, R.id.tv_obain_code_bind_cell, "field 'mTvObainCodeBindCell' and method 'onViewClicked'");
    target.mTvObainCodeBindCell = Utils.castView(view, R.id.tv_obain_code_bind_cell, "field 'mTvObainCodeBindCell'", TextView.class);
    viewTvObainCodeBindCell = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left_button_head, "field 'mIvLeftButtonHead' and method 'onViewClicked'");
    target.mIvLeftButtonHead = Utils.castView(view, R.id.iv_left_button_head, "field 'mIvLeftButtonHead'", ImageView.class);
    viewIvLeftButtonHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next-step view is bound only for clicks and the target has no field for it, so this
    // private reference is the only one unbind can use.
    view = Utils.findRequiredView(source, R.id.tv_next_step_bind_cell, "method 'onViewClicked'");
    viewTvNextStepBindCell = view;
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
    BindCellPhoneActivity target = this.target;
    // A second unbind call ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTextHead = null;
    target.mIvRightButtonHead = null;
    target.mEtPhoneBindCell = null;
    target.mEtCodeBindCell = null;
    target.mTvObainCodeBindCell = null;
    target.mIvLeftButtonHead = null;

    // Each listener is removed before its reference is dropped, so the views stop calling
    // onViewClicked on the unbound activity.
    viewTvObainCodeBindCell.setOnClickListener(null);
    viewTvObainCodeBindCell = null;
    viewIvLeftButtonHead.setOnClickListener(null);
    viewIvLeftButtonHead = null;
    viewTvNextStepBindCell.setOnClickListener(null);
    viewTvNextStepBindCell = null;
  }
}
