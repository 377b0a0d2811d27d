/*
 * Connects a ChangeMobileActivity's layout views to its annotated fields and sends clicks on the
 * obtain-code, next-step and back views to onViewClicked. That method tells the views apart by id.
 * Each clickable view is also kept in a private field so that unbind can detach its listener.
 * Binding happens once, in the constructor, and unbind reverses it once by nulling the activity's
 * fields and removing the listeners.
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

public class ChangeMobileActivity_ViewBinding implements Unbinder {
  private ChangeMobileActivity target;

  private View viewTvObainCodeBindCell;

  private View viewTvNextStepBindCell;

  private View viewIvLeftButtonHead;

  @UiThread
  public ChangeMobileActivity_ViewBinding(ChangeMobileActivity target) {
    // Searching from the decor view requires setContentView to have run first, or the required
    // lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeMobileActivity_ViewBinding(final ChangeMobileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or has another type, so a layout
    // without any of these ids fails here at bind time, not at first use.
    target.mTvTextHead = Utils.findRequiredViewAsType(source, R.id.tv_text_head, "field 'mTvTextHead'", TextView.class);
    target.mIvRightButtonHead = Utils.findRequiredViewAsType(source, R.id.iv_right_button_head, "field 'mIvRightButtonHead'", ImageView.class);
    target.mEtPhoneBindCell = Utils.findRequiredViewAsType(source, R.id.et_phone_bind_cell, "field 'mEtPhoneBindCell'", EditText.class);
    target.mEtCodeBindCell = Utils.findRequiredViewAsType(source, R.id.et_code_bind_cell, "field 'mEtCodeBindCell'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_obain_code_bind_cell, "field 'mTvObainCodeBindCell' and method 'onViewClicked'");
    target.mTvObainCodeBindCell = Utils.castView(view, R.id.tv_obain_code_bind_cell, "field 'mTvObainCodeBindCell'", TextView.class);
    viewTvObainCodeBindCell = view;
    // DebouncingOnClickListener hands clicks to doClick. All three views share one handler, which
    // switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the bind-cell-phone binding, the next-step view also fills a target field here,
    // because the activity changes its label in onCreate.
    view = Utils.findRequiredView(source, R.id.tv_next_step_bind_cell, "field 'mTvNextStepBindCell' and method 'onViewClicked'");
    target.mTvNextStepBindCell = Utils.castView(view, R.id.tv_next_step_bind_cell, "field 'mTvNextStepBindCell'", TextView.class);
    viewTvNextStepBindCell = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeMobileActivity target = this.target;
    // Calling unbind a second time throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTextHead = null;
    target.mIvRightButtonHead = null;
    target.mEtPhoneBindCell = null;
    target.mEtCodeBindCell = null;
    target.mTvObainCodeBindCell = null;
    // From here on, any code in the activity that reads these fields sees null.
    target.mTvNextStepBindCell = null;
    target.mIvLeftButtonHead = null;

    // The listeners are detached before the references are dropped, so the views can no longer
    // call into the activity.
    viewTvObainCodeBindCell.setOnClickListener(null);
    viewTvObainCodeBindCell = null;
    viewTvNextStepBindCell.setOnClickListener(null);
    viewTvNextStepBindCell = null;
    viewIvLeftButtonHead.setOnClickListener(null);
    viewIvLeftButtonHead = null;
  }
}
