/*
 * Wires DyMediaActivity's view fields and its two tab click handlers to views found under a given
 * root, and undoes that wiring on unbind. The constructors look up each required view by id, cast
 * it to the field's type, and route clicks on the two tabs through debounced listeners to
 * onViewClicked. unbind may run at most once: it clears the fields and detaches those listeners.
 */
package com.nordafen.demand.android.ui.childcre.gallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordafen.demand.android.R;

public class DyMediaActivity_ViewBinding implements Unbinder {
  private DyMediaActivity target;

  /**
   * The two clickable tabs are kept here so unbind can still remove their listeners after the
   * activity's fields are nulled.
   */
  private View addImgView;
  private View addVideoView;

  @UiThread
  public DyMediaActivity_ViewBinding(DyMediaActivity target) {
    // Binding against the activity uses its window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DyMediaActivity_ViewBinding(final DyMediaActivity target, View source) {
    this.target = target;

    View view;
    target.mTvOverAction = Utils.findRequiredViewAsType(source, R.id.tv_over_action, "field 'mTvOverAction'", TextView.class);
    target.mLlIsVideoMediaDy = Utils.findRequiredViewAsType(source, R.id.ll_isVideo_media_dy, "field 'mLlIsVideoMediaDy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_img_media_dy, "field 'mTvAddImgMediaDy' and method 'onViewClicked'");
    target.mTvAddImgMediaDy = Utils.castView(view, R.id.tv_add_img_media_dy, "field 'mTvAddImgMediaDy'", TextView.class);
    addImgView = view;
    // DebouncingOnClickListener drops a tap that follows another too closely, so a quick double
    // tap cannot run setMode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_video_media_dy, "field 'mTvAddVideoMediaDy' and method 'onViewClicked'");
    target.mTvAddVideoMediaDy = Utils.castView(view, R.id.tv_add_video_media_dy, "field 'mTvAddVideoMediaDy'", TextView.class);
    addVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DyMediaActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOverAction = null;
    target.mLlIsVideoMediaDy = null;
    target.mTvAddImgMediaDy = null;
    target.mTvAddVideoMediaDy = null;

    addImgView.setOnClickListener(null);
    addImgView = null;
    addVideoView.setOnClickListener(null);
    addVideoView = null;
  }
}
