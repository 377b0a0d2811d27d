/*
 * Binds the four annotated view fields of MainActivity to views found by id, either in a given
 * view or in the window's decor view, and clears them again on unbind. Each lookup throws an
 * exception naming the field if the id is missing or the view has another type.
 */
package com.nordafen.demand.android.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordafen.demand.android.R;
import com.nordafen.demand.android.ui.childcre.gallery.VideoDiaryJzvdStdView;
import com.nordafen.demand.android.ui.menu.MenuView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the whole window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mIvOpenScreenMain = Utils.findRequiredViewAsType(source, R.id.iv_open_screen_main, "field 'mIvOpenScreenMain'", ImageView.class);
    target.mVideoDiaryMain = Utils.findRequiredViewAsType(source, R.id.video_diary_main, "field 'mVideoDiaryMain'", VideoDiaryJzvdStdView.class);
    target.mFlMain = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'mFlMain'", FrameLayout.class);
    target.mMvMenuMain = Utils.findRequiredViewAsType(source, R.id.mv_Menu_main, "field 'mMvMenuMain'", MenuView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvOpenScreenMain = null;
    target.mVideoDiaryMain = null;
    target.mFlMain = null;
    target.mMvMenuMain = null;
  }
}
