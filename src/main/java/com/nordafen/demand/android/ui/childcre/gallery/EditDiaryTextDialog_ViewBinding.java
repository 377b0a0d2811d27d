/*
 * Binds the diary-text edit dialog's views from a root view into the dialog's fields. Clicks on
 * the cancel text, the confirm text and the relative-layout container all go to the dialog's
 * single onViewClicked handler. The three clickable views are also kept here so that unbind can
 * detach their listeners. The binding can be released only once, because unbind clears target and
 * a second call then throws.
 */
package com.nordafen.demand.android.ui.childcre.gallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordafen.demand.android.R;

/**
 * 日记文本编辑框
 */

public class EditDiaryTextDialog_ViewBinding implements Unbinder {
  private EditDiaryTextDialog target;

  private View cancelView;
  private View sureView;
  private View rlView;

  @UiThread
  public EditDiaryTextDialog_ViewBinding(EditDiaryTextDialog target) {
    // The window's decor view is the search root, so the dialog's content must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditDiaryTextDialog_ViewBinding(final EditDiaryTextDialog target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing under source, and the quoted text names the
    // field in that error.
    target.mEtTagEditDiaryTextDialog = Utils.findRequiredViewAsType(source, R.id.et_tag_edit_diary_text_dialog, "field 'mEtTagEditDiaryTextDialog'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel_edit_diary_text_dialog, "field 'mTvCancelEditDiaryTextDialog' and method 'onViewClicked'");
    target.mTvCancelEditDiaryTextDialog = Utils.castView(view, R.id.tv_cancel_edit_diary_text_dialog, "field 'mTvCancelEditDiaryTextDialog'", TextView.class);
    // Kept so unbind can remove this listener without looking the view up again.
    cancelView = view;
    // The Butterknife debouncing listener ignores clicks that arrive before the main thread runs
    // again after a handled one, and this holds across all such listeners, so a quick double tap
    // reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call this same handler, which has to tell them apart by the
        // view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure_edit_diary_text_dialog, "field 'mTvSureEditDiaryTextDialog' and method 'onViewClicked'");
    target.mTvSureEditDiaryTextDialog = Utils.castView(view, R.id.tv_sure_edit_diary_text_dialog, "field 'mTvSureEditDiaryTextDialog'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is bound to a field only and gets no listener, so unbind has nothing to detach for
    // it.
    target.mLlEditDiaryTextDialog = Utils.findRequiredViewAsType(source, R.id.ll_edit_diary_text_dialog, "field 'mLlEditDiaryTextDialog'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_edit_diary_text_dialog, "field 'mRlEditDiaryTextDialog' and method 'onViewClicked'");
    target.mRlEditDiaryTextDialog = Utils.castView(view, R.id.rl_edit_diary_text_dialog, "field 'mRlEditDiaryTextDialog'", RelativeLayout.class);
    rlView = view;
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
    EditDiaryTextDialog target = this.target;
    // Nulling target before anything else makes a repeated unbind fail here rather than touch
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtTagEditDiaryTextDialog = null;
    target.mTvCancelEditDiaryTextDialog = null;
    target.mTvSureEditDiaryTextDialog = null;
    target.mLlEditDiaryTextDialog = null;
    target.mRlEditDiaryTextDialog = null;

    // Detaching the listeners drops the anonymous classes' references to the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    rlView.setOnClickListener(null);
    rlView = null;
  }
}
