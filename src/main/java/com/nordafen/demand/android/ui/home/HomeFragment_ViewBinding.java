/*
 * Binds HomeFragment's view fields and click handling to a root view. The constructor looks up
 * each id under source, casts it to the declared widget type and stores it in the matching field
 * on target. Four of those views get debounced click listeners that all forward to
 * target.onViewClicked. unbind undoes this by clearing the fields, detaching the listeners and
 * forgetting target. It may run only once per binding.
 */
package com.nordafen.demand.android.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordafen.demand.android.R;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view; the same holds for the other
   * view fields below.
   */
  private View viewIvLeftButtonHead;

  private View viewIvRightButtonHead;

  private View viewIvHandoverAudioDiary;

  private View viewIvSendDiary;

  /**
   * The views must already exist under source. Each lookup fails with an exception that names the
   * field or method string if the id is missing, and castView fails the same way if the view has
   * the wrong type.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left_button_head, "field 'mIvLeftButtonHead' and method 'onViewClicked'");
    target.mIvLeftButtonHead = Utils.castView(view, R.id.iv_left_button_head, "field 'mIvLeftButtonHead'", ImageView.class);
    viewIvLeftButtonHead = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread has handled
    // the previous one. All four listeners call the same onViewClicked, so that method has to tell
    // the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_button_head, "field 'mIvRightButtonHead' and method 'onViewClicked'");
    target.mIvRightButtonHead = Utils.castView(view, R.id.iv_right_button_head, "field 'mIvRightButtonHead'", ImageView.class);
    viewIvRightButtonHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The plain fields below have no listener, so they are found and cast in one call and nothing
    // about them needs undoing besides nulling the field.
    target.mLvDiary = Utils.findRequiredViewAsType(source, R.id.lv_diary, "field 'mLvDiary'", ListView.class);
    target.mEtSearchDiary = Utils.findRequiredViewAsType(source, R.id.et_search_diary, "field 'mEtSearchDiary'", EditText.class);
    target.mLlSearchDiary = Utils.findRequiredViewAsType(source, R.id.ll_search_diary, "field 'mLlSearchDiary'", LinearLayout.class);
    target.mIvPutVoiceDiary = Utils.findRequiredViewAsType(source, R.id.iv_put_voice_diary, "field 'mIvPutVoiceDiary'", ImageView.class);
    target.mIvPutPictureDiary = Utils.findRequiredViewAsType(source, R.id.iv_put_picture_diary, "field 'mIvPutPictureDiary'", ImageView.class);
    // Bound as a plain View with no cast, so any widget type at this id is accepted.
    target.mVGestureDiary = Utils.findRequiredView(source, R.id.v_gesture_diary, "field 'mVGestureDiary'");
    target.mTvAudioInfoDiary = Utils.findRequiredViewAsType(source, R.id.tv_audio_info_diary, "field 'mTvAudioInfoDiary'", TextView.class);
    target.mLlAudioInfoPanelDiary = Utils.findRequiredViewAsType(source, R.id.ll_audio_info_panel_diary, "field 'mLlAudioInfoPanelDiary'", XUILinearLayout.class);
    target.mIvAudioInfoStatusDiary = Utils.findRequiredViewAsType(source, R.id.iv_audio_info_status_diary, "field 'mIvAudioInfoStatusDiary'", ImageView.class);
    target.mIvAudioInfoDiary = Utils.findRequiredViewAsType(source, R.id.iv_audio_info_diary, "field 'mIvAudioInfoDiary'", ImageView.class);
    target.mTvAudioInfoTimeDiary = Utils.findRequiredViewAsType(source, R.id.tv_audio_info_time_diary, "field 'mTvAudioInfoTimeDiary'", TextView.class);
    target.mEtTextDiary = Utils.findRequiredViewAsType(source, R.id.et_text_diary, "field 'mEtTextDiary'", EditText.class);
    target.mLlAddTextDiary = Utils.findRequiredViewAsType(source, R.id.ll_add_text_diary, "field 'mLlAddTextDiary'", LinearLayout.class);
    target.mLlAddAudioDiary = Utils.findRequiredViewAsType(source, R.id.ll_add_audio_diary, "field 'mLlAddAudioDiary'", LinearLayout.class);
    // Only a click target and never a field: the view lives just in viewIvHandoverAudioDiary so the
    // listener can be detached later. iv_send_diary below is handled the same way.
    view = Utils.findRequiredView(source, R.id.iv_handover_audio_diary, "method 'onViewClicked'");
    viewIvHandoverAudioDiary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_send_diary, "method 'onViewClicked'");
    viewIvSendDiary = view;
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
    HomeFragment target = this.target;
    // target is cleared right after this check, so a second unbind call always ends here with an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the destroyed view tree.
    target.mIvLeftButtonHead = null;
    target.mIvRightButtonHead = null;
    target.mLvDiary = null;
    target.mEtSearchDiary = null;
    target.mLlSearchDiary = null;
    target.mIvPutVoiceDiary = null;
    target.mIvPutPictureDiary = null;
    target.mVGestureDiary = null;
    target.mTvAudioInfoDiary = null;
    target.mLlAudioInfoPanelDiary = null;
    target.mIvAudioInfoStatusDiary = null;
    target.mIvAudioInfoDiary = null;
    target.mTvAudioInfoTimeDiary = null;
    target.mEtTextDiary = null;
    target.mLlAddTextDiary = null;
    target.mLlAddAudioDiary = null;

    // Each listener is an inner class that captures target, so removing it keeps the views from
    // holding the fragment.
    viewIvLeftButtonHead.setOnClickListener(null);
    viewIvLeftButtonHead = null;
    viewIvRightButtonHead.setOnClickListener(null);
    viewIvRightButtonHead = null;
    viewIvHandoverAudioDiary.setOnClickListener(null);
    viewIvHandoverAudioDiary = null;
    viewIvSendDiary.setOnClickListener(null);
    viewIvSendDiary = null;
  }
}
