/*
 * Binds PictureLookActivity's header views and pager to a root view. The two header buttons get
 * debounced click listeners that both forward to target.onViewClicked. unbind clears the fields,
 * detaches those listeners and can run only once.
 */
package com.nordafen.demand.android.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordafen.demand.android.R;

public class PictureLookActivity_ViewBinding implements Unbinder {
  private PictureLookActivity target;

  private View viewIvLeftButtonHead;

  private View viewIvRightButtonHead;

  /**
   * Binds against the window's decor view, so it must be called after setContentView has attached
   * the layout.
   */
  @UiThread
  public PictureLookActivity_ViewBinding(PictureLookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureLookActivity_ViewBinding(final PictureLookActivity target, View source) {
    this.target = target;

    View view;
    // Cast to HackyViewPager, so the view at hp_view_pager in the layout must be of that type, or
    // the cast fails with an exception.
    target.mHpViewPager = Utils.findRequiredViewAsType(source, R.id.hp_view_pager, "field 'mHpViewPager'", HackyViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_left_button_head, "field 'mIvLeftButtonHead' and method 'onViewClicked'");
    target.mIvLeftButtonHead = Utils.castView(view, R.id.iv_left_button_head, "field 'mIvLeftButtonHead'", ImageView.class);
    viewIvLeftButtonHead = view;
    // Both header buttons share onViewClicked, which tells them apart by id. The debouncing drops
    // a repeat click that arrives before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTextHead = Utils.findRequiredViewAsType(source, R.id.tv_text_head, "field 'mTvTextHead'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right_button_head, "field 'mIvRightButtonHead' and method 'onViewClicked'");
    target.mIvRightButtonHead = Utils.castView(view, R.id.iv_right_button_head, "field 'mIvRightButtonHead'", ImageView.class);
    viewIvRightButtonHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlBgHead = Utils.findRequiredViewAsType(source, R.id.ll_bg_head, "field 'mLlBgHead'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureLookActivity target = this.target;
    // target is cleared just after this check, so a second unbind always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHpViewPager = null;
    target.mIvLeftButtonHead = null;
    target.mTvTextHead = null;
    target.mIvRightButtonHead = null;
    target.mLlBgHead = null;

    // The listeners capture target, so they are removed to keep the views from holding the
    // activity.
    viewIvLeftButtonHead.setOnClickListener(null);
    viewIvLeftButtonHead = null;
    viewIvRightButtonHead.setOnClickListener(null);
    viewIvRightButtonHead = null;
  }
}
