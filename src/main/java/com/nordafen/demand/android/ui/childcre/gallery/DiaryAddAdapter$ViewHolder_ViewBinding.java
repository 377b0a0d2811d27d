/*
 * Connects a DiaryAddAdapter.ViewHolder to its inflated row. The constructor is reached through
 * ButterKnife.bind in the holder's constructor. It looks up the three image slots and three delete
 * icons in the source view, stores each in the matching holder field, and routes clicks on all six
 * to the holder's single onViewClicked method. Each clicked view is also kept in a private field
 * so that unbind can later detach its listener. unbind must run at most once after construction,
 * because a second call throws.
 */
package com.nordafen.demand.android.ui.childcre.gallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordafen.demand.android.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class DiaryAddAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private DiaryAddAdapter.ViewHolder target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the other five view fields
   * play the same role for their own views.
   */
  private View printMatterVipHome1ClickView;

  private View delPrintMatterVipHome1ClickView;

  private View printMatterVipHome2ClickView;

  private View delPrintMatterVipHome2ClickView;

  private View printMatterVipHome3ClickView;

  private View delPrintMatterVipHome3ClickView;

  @UiThread
  public DiaryAddAdapter$ViewHolder_ViewBinding(final DiaryAddAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this description if the id is absent
    // from the row, and castView throws if the view is not a QMUIRadiusImageView, so a layout that
    // drops or retypes this view fails here, at bind time.
    view = Utils.findRequiredView(source, R.id.iv_print_matter_vip_home1, "field 'mIvPrintMatterVipHome1' and method 'onViewClicked'");
    target.mIvPrintMatterVipHome1 = Utils.castView(view, R.id.iv_print_matter_vip_home1, "field 'mIvPrintMatterVipHome1'", QMUIRadiusImageView.class);
    printMatterVipHome1ClickView = view;
    // DebouncingOnClickListener ignores a second click that arrives before it re-enables itself on
    // the main thread, so a quick double tap reaches the holder once; all six listeners call the
    // same holder method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_print_matter_vip_home2, "field 'mIvPrintMatterVipHome2' and method 'onViewClicked'");
    target.mIvPrintMatterVipHome2 = Utils.castView(view, R.id.iv_print_matter_vip_home2, "field 'mIvPrintMatterVipHome2'", QMUIRadiusImageView.class);
    printMatterVipHome2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_print_matter_vip_home3, "field 'mIvPrintMatterVipHome3' and method 'onViewClicked'");
    target.mIvPrintMatterVipHome3 = Utils.castView(view, R.id.iv_print_matter_vip_home3, "field 'mIvPrintMatterVipHome3'", QMUIRadiusImageView.class);
    printMatterVipHome3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Delete icons are cast to plain ImageView, unlike the three image slots, so any ImageView in
    // the layout satisfies them.
    view = Utils.findRequiredView(source, R.id.iv_del_print_matter_vip_home1, "field 'mIvDelPrintMatterVipHome1' and method 'onViewClicked'");
    target.mIvDelPrintMatterVipHome1 = Utils.castView(view, R.id.iv_del_print_matter_vip_home1, "field 'mIvDelPrintMatterVipHome1'", ImageView.class);
    delPrintMatterVipHome1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_print_matter_vip_home2, "field 'mIvDelPrintMatterVipHome2' and method 'onViewClicked'");
    target.mIvDelPrintMatterVipHome2 = Utils.castView(view, R.id.iv_del_print_matter_vip_home2, "field 'mIvDelPrintMatterVipHome2'", ImageView.class);
    delPrintMatterVipHome2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_print_matter_vip_home3, "field 'mIvDelPrintMatterVipHome3' and method 'onViewClicked'");
    target.mIvDelPrintMatterVipHome3 = Utils.castView(view, R.id.iv_del_print_matter_vip_home3, "field 'mIvDelPrintMatterVipHome3'", ImageView.class);
    delPrintMatterVipHome3ClickView = view;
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
    DiaryAddAdapter.ViewHolder target = this.target;
    // Bindings may be cleared only once, and target doubles as the flag for that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call throws even if a later step here fails.
    this.target = null;

    target.mIvPrintMatterVipHome1 = null;
    target.mIvPrintMatterVipHome2 = null;
    target.mIvPrintMatterVipHome3 = null;
    target.mIvDelPrintMatterVipHome1 = null;
    target.mIvDelPrintMatterVipHome2 = null;
    target.mIvDelPrintMatterVipHome3 = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // the holder; every view field is set by the time the constructor returns, so none is null
    // here on the first call.
    printMatterVipHome1ClickView.setOnClickListener(null);
    printMatterVipHome1ClickView = null;
    printMatterVipHome2ClickView.setOnClickListener(null);
    printMatterVipHome2ClickView = null;
    printMatterVipHome3ClickView.setOnClickListener(null);
    printMatterVipHome3ClickView = null;
    delPrintMatterVipHome1ClickView.setOnClickListener(null);
    delPrintMatterVipHome1ClickView = null;
    delPrintMatterVipHome2ClickView.setOnClickListener(null);
    delPrintMatterVipHome2ClickView = null;
    delPrintMatterVipHome3ClickView.setOnClickListener(null);
    delPrintMatterVipHome3ClickView = null;
  }
}
