/*
 * Binds the terms dialog's views to its fields and routes clicks on five of them to the dialog's
 * onViewClicked. ClauseDialog.onCreate calls ButterKnife.bind(this, v), which reaches the
 * two-argument constructor with the inflated layout as root. The one-argument form uses the dialog
 * window's decor view instead. unbind clears the dialog's fields and detaches each stored
 * listener, and it can run only once.
 */
package com.nordafen.demand.android.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordafen.demand.android.R;

public class ClauseDialog_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, and the state check in unbind reads it.
   */
  private ClauseDialog target;

  /**
   * These references let unbind remove listeners after the dialog's own fields have been nulled.
   */
  private View closeClauseDialogView;

  private View agreeClauseDialogView;

  private View sureClauseDialogView;

  private View llClauseDialogView;

  private View rlClauseDialogView;

  @UiThread
  public ClauseDialog_ViewBinding(ClauseDialog target) {
    // Searches the dialog's whole window, so this form only works once the dialog's content has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClauseDialog_ViewBinding(final ClauseDialog target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes this lookup throw, naming the field and method
    // from this string.
    view = Utils.findRequiredView(source, R.id.iv_close_clause_dialog, "field 'mIvCloseClauseDialog' and method 'onViewClicked'");
    target.mIvCloseClauseDialog = Utils.castView(view, R.id.iv_close_clause_dialog, "field 'mIvCloseClauseDialog'", ImageView.class);
    closeClauseDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNameClauseDialog = Utils.findRequiredViewAsType(source, R.id.tv_name_clause_dialog, "field 'mTvNameClauseDialog'", TextView.class);
    target.mWvClauseDialog = Utils.findRequiredViewAsType(source, R.id.wv_clause_dialog, "field 'mWvClauseDialog'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_agree_clause_dialog, "field 'mIvAgreeClauseDialog' and method 'onViewClicked'");
    target.mIvAgreeClauseDialog = Utils.castView(view, R.id.iv_agree_clause_dialog, "field 'mIvAgreeClauseDialog'", ImageView.class);
    agreeClauseDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure_clause_dialog, "field 'mTvSureClauseDialog' and method 'onViewClicked'");
    target.mTvSureClauseDialog = Utils.castView(view, R.id.tv_sure_clause_dialog, "field 'mTvSureClauseDialog'", TextView.class);
    sureClauseDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clause_dialog, "field 'mLlClauseDialog' and method 'onViewClicked'");
    target.mLlClauseDialog = Utils.castView(view, R.id.ll_clause_dialog, "field 'mLlClauseDialog'", LinearLayout.class);
    llClauseDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clause_dialog, "field 'mRlClauseDialog' and method 'onViewClicked'");
    target.mRlClauseDialog = Utils.castView(view, R.id.rl_clause_dialog, "field 'mRlClauseDialog'", RelativeLayout.class);
    rlClauseDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The agreement line is looked up last, but it is still a required view, so the layout must
    // contain it.
    target.mTvEntryClauseDialog = Utils.findRequiredViewAsType(source, R.id.tv_entry_clause_dialog, "field 'mTvEntryClauseDialog'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClauseDialog target = this.target;
    // Rejects a second unbind, which the dialog reaches if onStop runs again for the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCloseClauseDialog = null;
    target.mTvNameClauseDialog = null;
    target.mWvClauseDialog = null;
    target.mIvAgreeClauseDialog = null;
    target.mTvSureClauseDialog = null;
    target.mLlClauseDialog = null;
    target.mRlClauseDialog = null;
    target.mTvEntryClauseDialog = null;

    // Detaching the listeners drops the anonymous classes that capture the dialog. Nulling the
    // fields then releases the views.
    closeClauseDialogView.setOnClickListener(null);
    closeClauseDialogView = null;
    agreeClauseDialogView.setOnClickListener(null);
    agreeClauseDialogView = null;
    sureClauseDialogView.setOnClickListener(null);
    sureClauseDialogView = null;
    llClauseDialogView.setOnClickListener(null);
    llClauseDialogView = null;
    rlClauseDialogView.setOnClickListener(null);
    rlClauseDialogView = null;
  }
}
