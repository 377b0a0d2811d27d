/*
 * Binds a DiaryImgAdapter.ViewHolder to its row view: it looks up the three thumbnail views and
 * three delete icons by id, stores them in the holder's fields and routes a click on any of them
 * to the holder's onViewClicked. It keeps its own reference to each clicked view so that unbind
 * can detach the listeners later. unbind may be called only once, after which all of the holder's
 * view fields are null.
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

/**
 * Implements ButterKnife's Unbinder; ButterKnife.bind in the ViewHolder constructor creates it,
 * and it holds the holder as target until unbind.
 */
public class DiaryImgAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private DiaryImgAdapter.ViewHolder target;

  /**
   * Kept apart from the holder's fields so the listeners can still be removed after those fields
   * are nulled.
   */
  private View ivPrintMatterVipHome1View;

  private View ivPrintMatterVipHome2View;

  private View ivPrintMatterVipHome3View;

  private View ivDelPrintMatterVipHome1View;

  private View ivDelPrintMatterVipHome2View;

  private View ivDelPrintMatterVipHome3View;

  @UiThread
  public DiaryImgAdapter$ViewHolder_ViewBinding(final DiaryImgAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the row layout, and the message names the
    // field and method so the failure points at the binding that broke.
    view = Utils.findRequiredView(source, R.id.iv_print_matter_vip_home1, "field 'mIvPrintMatterVipHome1' and method 'onViewClicked'");
    // castView fails if the view found is not a QMUIRadiusImageView, so the layout and the field
    // type must agree.
    target.mIvPrintMatterVipHome1 = Utils.castView(view, R.id.iv_print_matter_vip_home1, "field 'mIvPrintMatterVipHome1'", QMUIRadiusImageView.class);
    ivPrintMatterVipHome1View = view;
    // The debouncing listener forwards to onViewClicked, which switches on the view id; all six
    // views share that one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_print_matter_vip_home2, "field 'mIvPrintMatterVipHome2' and method 'onViewClicked'");
    target.mIvPrintMatterVipHome2 = Utils.castView(view, R.id.iv_print_matter_vip_home2, "field 'mIvPrintMatterVipHome2'", QMUIRadiusImageView.class);
    ivPrintMatterVipHome2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_print_matter_vip_home3, "field 'mIvPrintMatterVipHome3' and method 'onViewClicked'");
    target.mIvPrintMatterVipHome3 = Utils.castView(view, R.id.iv_print_matter_vip_home3, "field 'mIvPrintMatterVipHome3'", QMUIRadiusImageView.class);
    ivPrintMatterVipHome3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_print_matter_vip_home1, "field 'mIvDelPrintMatterVipHome1' and method 'onViewClicked'");
    // Delete icons are typed as plain ImageView, unlike the thumbnails.
    target.mIvDelPrintMatterVipHome1 = Utils.castView(view, R.id.iv_del_print_matter_vip_home1, "field 'mIvDelPrintMatterVipHome1'", ImageView.class);
    ivDelPrintMatterVipHome1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_print_matter_vip_home2, "field 'mIvDelPrintMatterVipHome2' and method 'onViewClicked'");
    target.mIvDelPrintMatterVipHome2 = Utils.castView(view, R.id.iv_del_print_matter_vip_home2, "field 'mIvDelPrintMatterVipHome2'", ImageView.class);
    ivDelPrintMatterVipHome2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_print_matter_vip_home3, "field 'mIvDelPrintMatterVipHome3' and method 'onViewClicked'");
    target.mIvDelPrintMatterVipHome3 = Utils.castView(view, R.id.iv_del_print_matter_vip_home3, "field 'mIvDelPrintMatterVipHome3'", ImageView.class);
    ivDelPrintMatterVipHome3View = view;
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
    DiaryImgAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of doing nothing, because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPrintMatterVipHome1 = null;
    target.mIvPrintMatterVipHome2 = null;
    target.mIvPrintMatterVipHome3 = null;
    target.mIvDelPrintMatterVipHome1 = null;
    target.mIvDelPrintMatterVipHome2 = null;
    target.mIvDelPrintMatterVipHome3 = null;

    // Listeners are removed after the fields are cleared, so the stored views no longer call into
    // the holder.
    ivPrintMatterVipHome1View.setOnClickListener(null);
    ivPrintMatterVipHome1View = null;
    ivPrintMatterVipHome2View.setOnClickListener(null);
    ivPrintMatterVipHome2View = null;
    ivPrintMatterVipHome3View.setOnClickListener(null);
    ivPrintMatterVipHome3View = null;
    ivDelPrintMatterVipHome1View.setOnClickListener(null);
    ivDelPrintMatterVipHome1View = null;
    ivDelPrintMatterVipHome2View.setOnClickListener(null);
    ivDelPrintMatterVipHome2View = null;
    ivDelPrintMatterVipHome3View.setOnClickListener(null);
    ivDelPrintMatterVipHome3View = null;
  }
}
