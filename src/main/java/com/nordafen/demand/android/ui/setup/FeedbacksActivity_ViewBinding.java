/*
 * Connects a FeedbacksActivity's back button, title, right image and content field to its fields,
 * and routes clicks on the back and submit views to onViewClicked. The two clickable views are
 * kept privately so unbind can remove their listeners. The constructor binds once, and unbind
 * clears everything once.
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

public class FeedbacksActivity_ViewBinding implements Unbinder {
  private FeedbacksActivity target;

  private View viewIvLeftButtonHead;

  private View viewTvSubmitFeedbacks;

  @UiThread
  public FeedbacksActivity_ViewBinding(FeedbacksActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbacksActivity_ViewBinding(final FeedbacksActivity target, View source) {
    this.target = target;

    View view;
    // The back view fills a field and also gets a click listener, so one lookup serves both uses.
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
    target.mIvRightButtonHead = Utils.findRequiredViewAsType(source, R.id.iv_right_button_head, "field 'mIvRightButtonHead'", ImageView.class);
    // This is the field whose text submitFeedbacks reads, checks and clears.
    target.mEtContentFeedbacks = Utils.findRequiredViewAsType(source, R.id.et_content_feedbacks, "field 'mEtContentFeedbacks'", EditText.class);
    // The submit view is bound only for clicks; viewTvSubmitFeedbacks is its only reference and is
    // used to detach it later.
    view = Utils.findRequiredView(source, R.id.tv_submit_feedbacks, "method 'onViewClicked'");
    viewTvSubmitFeedbacks = view;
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
    FeedbacksActivity target = this.target;
    // Prevents a second unbind, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeftButtonHead = null;
    target.mTvTextHead = null;
    target.mIvRightButtonHead = null;
    target.mEtContentFeedbacks = null;

    // Removing the listeners before dropping the references stops taps from reaching the unbound
    // activity.
    viewIvLeftButtonHead.setOnClickListener(null);
    viewIvLeftButtonHead = null;
    viewTvSubmitFeedbacks.setOnClickListener(null);
    viewTvSubmitFeedbacks = null;
  }
}
