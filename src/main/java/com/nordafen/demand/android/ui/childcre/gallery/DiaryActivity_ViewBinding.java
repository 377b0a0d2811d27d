/*
 * Wires a DiaryActivity to its layout: the constructor looks up each view by id, stores it in the
 * activity's field, and puts a click listener on the four tappable views. Each listener forwards
 * to onViewClicked with the tapped view, so that method must tell the taps apart by the view's id.
 * The four tappable views are also kept here, because unbind needs them to remove the listeners
 * after it clears the activity's fields. A lookup that finds no view with the id throws during
 * construction, and the quoted description names the field or method in the message.
 */
package com.nordafen.demand.android.ui.childcre.gallery;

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

/**
 * Binds DiaryActivity's list, search, entry bars and recording panel to its fields and routes the
 * header buttons, send and back-to-voice taps to onViewClicked; unbind undoes this once.
 */
public class DiaryActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how a second unbind is detected.
   */
  private DiaryActivity target;

  /**
   * Kept only so unbind can detach this view's click listener; the send and back-to-voice views
   * below have no activity field, so these references are the only handle on them.
   */
  private View viewIvLeftButtonHead;

  private View viewIvRightButtonHead;

  private View viewIvSendDiary;

  private View viewIvHandoverAudioDiary;

  @UiThread
  public DiaryActivity_ViewBinding(DiaryActivity target) {
    // Binding from an Activity searches its whole window, starting at the decor view, so every id
    // must already be in the content view when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiaryActivity_ViewBinding(final DiaryActivity target, View source) {
    this.target = target;

    View view;
    target.mLlSearchDiary = Utils.findRequiredViewAsType(source, R.id.ll_search_diary, "field 'mLlSearchDiary'", LinearLayout.class);
    // Looked up as a plain View first because one view serves two bindings: the cast field below
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.iv_left_button_head, "field 'mIvLeftButtonHead' and method 'onViewClicked'");
    target.mIvLeftButtonHead = Utils.castView(view, R.id.iv_left_button_head, "field 'mIvLeftButtonHead'", ImageView.class);
    viewIvLeftButtonHead = view;
    // Butter Knife's debouncing listener drops a click on any debounced view that comes before the
    // previous click's re-enable has run on the main thread, so a quick double tap reaches
    // onViewClicked once.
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
    target.mIvPutPictureDiary = Utils.findRequiredViewAsType(source, R.id.iv_put_picture_diary, "field 'mIvPutPictureDiary'", ImageView.class);
    target.mIvAudioInfoDiary = Utils.findRequiredViewAsType(source, R.id.iv_audio_info_diary, "field 'mIvAudioInfoDiary'", ImageView.class);
    target.mTvAudioInfoDiary = Utils.findRequiredViewAsType(source, R.id.tv_audio_info_diary, "field 'mTvAudioInfoDiary'", TextView.class);
    target.mTvAudioInfoTimeDiary = Utils.findRequiredViewAsType(source, R.id.tv_audio_info_time_diary, "field 'mTvAudioInfoTimeDiary'", TextView.class);
    target.mIvPutVoiceDiary = Utils.findRequiredViewAsType(source, R.id.iv_put_voice_diary, "field 'mIvPutVoiceDiary'", ImageView.class);
    target.mLlAddAudioDiary = Utils.findRequiredViewAsType(source, R.id.ll_add_audio_diary, "field 'mLlAddAudioDiary'", LinearLayout.class);
    target.mEtTextDiary = Utils.findRequiredViewAsType(source, R.id.et_text_diary, "field 'mEtTextDiary'", EditText.class);
    target.mLlAddTextDiary = Utils.findRequiredViewAsType(source, R.id.ll_add_text_diary, "field 'mLlAddTextDiary'", LinearLayout.class);
    target.mIvAudioInfoStatusDiary = Utils.findRequiredViewAsType(source, R.id.iv_audio_info_status_diary, "field 'mIvAudioInfoStatusDiary'", ImageView.class);
    target.mLlAudioInfoPanelDiary = Utils.findRequiredViewAsType(source, R.id.ll_audio_info_panel_diary, "field 'mLlAudioInfoPanelDiary'", XUILinearLayout.class);
    target.mEtSearchDiary = Utils.findRequiredViewAsType(source, R.id.et_search_diary, "field 'mEtSearchDiary'", EditText.class);
    target.mLvDiary = Utils.findRequiredViewAsType(source, R.id.lv_diary, "field 'mLvDiary'", ListView.class);
    // Bound without a cast, so any View type in the layout is accepted.
    target.mVGestureDiary = Utils.findRequiredView(source, R.id.v_gesture_diary, "field 'mVGestureDiary'");
    // Bound for its click only, so there is no field to cast into; the description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.iv_send_diary, "method 'onViewClicked'");
    viewIvSendDiary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_handover_audio_diary, "method 'onViewClicked'");
    viewIvHandoverAudioDiary = view;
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
    DiaryActivity target = this.target;
    // A second unbind fails here instead of touching references that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in the activity that reads these fields gets null.
    target.mLlSearchDiary = null;
    target.mIvLeftButtonHead = null;
    target.mIvRightButtonHead = null;
    target.mIvPutPictureDiary = null;
    target.mIvAudioInfoDiary = null;
    target.mTvAudioInfoDiary = null;
    target.mTvAudioInfoTimeDiary = null;
    target.mIvPutVoiceDiary = null;
    target.mLlAddAudioDiary = null;
    target.mEtTextDiary = null;
    target.mLlAddTextDiary = null;
    target.mIvAudioInfoStatusDiary = null;
    target.mLlAudioInfoPanelDiary = null;
    target.mEtSearchDiary = null;
    target.mLvDiary = null;
    target.mVGestureDiary = null;

    // Each listener holds the activity as its target, so it is removed before the reference is
    // dropped.
    viewIvLeftButtonHead.setOnClickListener(null);
    viewIvLeftButtonHead = null;
    viewIvRightButtonHead.setOnClickListener(null);
    viewIvRightButtonHead = null;
    viewIvSendDiary.setOnClickListener(null);
    viewIvSendDiary = null;
    viewIvHandoverAudioDiary.setOnClickListener(null);
    viewIvHandoverAudioDiary = null;
  }
}
