/*
 * Binds DiaryPictureLookActivity's header views and pager to its fields and routes taps on the
 * back and delete buttons to the activity's onViewClicked. Only those two buttons get listeners,
 * and their views are kept so unbind can detach them after the activity's fields are nulled.
 * unbind throws if it is called a second time.
 */
package com.nordafen.demand.android.ui.childcre.gallery;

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
import com.nordafen.demand.android.ui.home.HackyViewPager;

public class DiaryPictureLookActivity_ViewBinding implements Unbinder {
  private DiaryPictureLookActivity target;

  private View ivLeftButtonHeadView;

  private View ivRightButtonHeadView;

  @UiThread
  public DiaryPictureLookActivity_ViewBinding(DiaryPictureLookActivity target) {
    // Without an explicit root, the window's decor view is searched, so all ids come from the
    // activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiaryPictureLookActivity_ViewBinding(final DiaryPictureLookActivity target, View source) {
    this.target = target;

    View view;
    // Plain fields use findRequiredViewAsType, which looks up and casts in one step and throws if
    // the id is missing or has the wrong type.
    target.mHpViewPager = Utils.findRequiredViewAsType(source, R.id.hp_view_pager, "field 'mHpViewPager'", HackyViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_left_button_head, "field 'mIvLeftButtonHead' and method 'onViewClicked'");
    target.mIvLeftButtonHead = Utils.castView(view, R.id.iv_left_button_head, "field 'mIvLeftButtonHead'", ImageView.class);
    ivLeftButtonHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTextHead = Utils.findRequiredViewAsType(source, R.id.tv_text_head, "field 'mTvTextHead'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right_button_head, "field 'mIvRightButtonHead' and method 'onViewClicked'");
    target.mIvRightButtonHead = Utils.castView(view, R.id.iv_right_button_head, "field 'mIvRightButtonHead'", ImageView.class);
    ivRightButtonHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlBgHead = Utils.findRequiredViewAsType(source, R.id.ll_bg_head, "field 'mLlBgHead'", LinearLayout.class);
    // The divider is bound as a plain View, so no cast is needed.
    target.mVLineHead = Utils.findRequiredView(source, R.id.v_line_head, "field 'mVLineHead'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DiaryPictureLookActivity target = this.target;
    // target doubles as the bound flag; it is cleared before the fields, so a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHpViewPager = null;
    target.mIvLeftButtonHead = null;
    target.mTvTextHead = null;
    target.mIvRightButtonHead = null;
    target.mLlBgHead = null;
    target.mVLineHead = null;

    ivLeftButtonHeadView.setOnClickListener(null);
    ivLeftButtonHeadView = null;
    ivRightButtonHeadView.setOnClickListener(null);
    ivRightButtonHeadView = null;
  }
}
