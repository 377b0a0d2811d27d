/*
 * Connects a ModifyUserNameActivity's layout views to its annotated fields and routes clicks on
 * the back and submission views to onViewClicked. The clickable views are stored privately so
 * unbind can detach their listeners. The constructor binds once and unbind reverses it once; a
 * second unbind throws.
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

public class ModifyUserNameActivity_ViewBinding implements Unbinder {
  private ModifyUserNameActivity target;

  private View viewIvLeftButtonHead;

  private View viewTvSubmissionUserName;

  @UiThread
  public ModifyUserNameActivity_ViewBinding(ModifyUserNameActivity target) {
    // Uses the window's decor view as root, which needs the content view set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyUserNameActivity_ViewBinding(final ModifyUserNameActivity target, View source) {
    this.target = target;

    View view;
    // The back view is fetched once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.iv_left_button_head, "field 'mIvLeftButtonHead' and method 'onViewClicked'");
    target.mIvLeftButtonHead = Utils.castView(view, R.id.iv_left_button_head, "field 'mIvLeftButtonHead'", ImageView.class);
    viewIvLeftButtonHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTextHead = Utils.findRequiredViewAsType(source, R.id.tv_text_head, "field 'mTvTextHead'", TextView.class);
    // Each required lookup throws if its id is missing, so the whole layout is checked at bind
    // time.
    target.mTvRightButtonHead = Utils.findRequiredViewAsType(source, R.id.tv_right_button_head, "field 'mTvRightButtonHead'", TextView.class);
    target.mEtModifyUserName = Utils.findRequiredViewAsType(source, R.id.et_modify_user_name, "field 'mEtModifyUserName'", EditText.class);
    target.mIvRightButtonHead = Utils.findRequiredViewAsType(source, R.id.iv_right_button_head, "field 'mIvRightButtonHead'", ImageView.class);
    // The submission view gets no field; viewTvSubmissionUserName is its only reference, so unbind
    // uses it to detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_submission_user_name, "method 'onViewClicked'");
    viewTvSubmissionUserName = view;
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
    ModifyUserNameActivity target = this.target;
    // target is null after the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeftButtonHead = null;
    target.mTvTextHead = null;
    target.mTvRightButtonHead = null;
    target.mEtModifyUserName = null;
    target.mIvRightButtonHead = null;

    // The listeners are detached before the references are cleared, so taps after unbind do not
    // reach the activity.
    viewIvLeftButtonHead.setOnClickListener(null);
    viewIvLeftButtonHead = null;
    viewTvSubmissionUserName.setOnClickListener(null);
    viewTvSubmissionUserName = null;
  }
}
