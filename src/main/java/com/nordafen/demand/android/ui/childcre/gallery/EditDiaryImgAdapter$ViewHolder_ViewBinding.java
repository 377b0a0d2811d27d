/*
 * Connects an EditDiaryImgAdapter.ViewHolder to its row layout. The constructor looks up the three
 * image views and three mark views by id, stores them in the holder's fields and routes every
 * click on them to the holder's onViewClicked. It keeps its own reference to each clicked view so
 * that unbind can later detach the listeners and clear the holder's fields. unbind is meant to run
 * once, after the constructor; a second call throws.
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

public class EditDiaryImgAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a repeated unbind is detected.
   */
  private EditDiaryImgAdapter.ViewHolder target;

  /**
   * Each of these six keeps the view that got a click listener, so unbind can remove that listener
   * without searching the layout again.
   */
  private View printImage1Click;

  private View printImage2Click;

  private View printImage3Click;

  private View delImage1Click;

  private View delImage2Click;

  private View delImage3Click;

  /**
   * Annotated to run on the UI thread; source is the inflated row whose ids are looked up, and
   * target receives the found views.
   */
  @UiThread
  public EditDiaryImgAdapter$ViewHolder_ViewBinding(final EditDiaryImgAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming this description if the id is absent, and
    // castView does the same if the view is not a QMUIRadiusImageView.
    view = Utils.findRequiredView(source, R.id.iv_print_matter_vip_home1, "field 'mIvPrintMatterVipHome1' and method 'onViewClicked'");
    target.mIvPrintMatterVipHome1 = Utils.castView(view, R.id.iv_print_matter_vip_home1, "field 'mIvPrintMatterVipHome1'", QMUIRadiusImageView.class);
    printImage1Click = view;
    // The debouncing listener suppresses rapid repeated clicks before handing the view to
    // onViewClicked, which tells the six views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_print_matter_vip_home2, "field 'mIvPrintMatterVipHome2' and method 'onViewClicked'");
    target.mIvPrintMatterVipHome2 = Utils.castView(view, R.id.iv_print_matter_vip_home2, "field 'mIvPrintMatterVipHome2'", QMUIRadiusImageView.class);
    printImage2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_print_matter_vip_home3, "field 'mIvPrintMatterVipHome3' and method 'onViewClicked'");
    target.mIvPrintMatterVipHome3 = Utils.castView(view, R.id.iv_print_matter_vip_home3, "field 'mIvPrintMatterVipHome3'", QMUIRadiusImageView.class);
    printImage3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three mark views are plain ImageViews but share the same click handler as the images.
    view = Utils.findRequiredView(source, R.id.iv_del_print_matter_vip_home1, "field 'mIvDelPrintMatterVipHome1' and method 'onViewClicked'");
    target.mIvDelPrintMatterVipHome1 = Utils.castView(view, R.id.iv_del_print_matter_vip_home1, "field 'mIvDelPrintMatterVipHome1'", ImageView.class);
    delImage1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_print_matter_vip_home2, "field 'mIvDelPrintMatterVipHome2' and method 'onViewClicked'");
    target.mIvDelPrintMatterVipHome2 = Utils.castView(view, R.id.iv_del_print_matter_vip_home2, "field 'mIvDelPrintMatterVipHome2'", ImageView.class);
    delImage2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_print_matter_vip_home3, "field 'mIvDelPrintMatterVipHome3' and method 'onViewClicked'");
    target.mIvDelPrintMatterVipHome3 = Utils.castView(view, R.id.iv_del_print_matter_vip_home3, "field 'mIvDelPrintMatterVipHome3'", ImageView.class);
    delImage3Click = view;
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
    EditDiaryImgAdapter.ViewHolder target = this.target;
    // Guards against a second call, since after the first one target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPrintMatterVipHome1 = null;
    target.mIvPrintMatterVipHome2 = null;
    target.mIvPrintMatterVipHome3 = null;
    target.mIvDelPrintMatterVipHome1 = null;
    target.mIvDelPrintMatterVipHome2 = null;
    target.mIvDelPrintMatterVipHome3 = null;

    // Clearing the listener drops the anonymous listener's reference to the holder; then the
    // stored view itself is released.
    printImage1Click.setOnClickListener(null);
    printImage1Click = null;
    printImage2Click.setOnClickListener(null);
    printImage2Click = null;
    printImage3Click.setOnClickListener(null);
    printImage3Click = null;
    delImage1Click.setOnClickListener(null);
    delImage1Click = null;
    delImage2Click.setOnClickListener(null);
    delImage2Click = null;
    delImage3Click.setOnClickListener(null);
    delImage3Click = null;
  }
}
