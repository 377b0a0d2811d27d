/*
 * Binds the diary-editing screen's views to fields of EditDiaryActivity and routes their clicks
 * back to that activity. The constructor looks up each view by resource id under a source view and
 * casts it to the field's declared type before assigning it to the activity. For each clickable
 * view it also keeps the view in a field of its own and attaches a debounced listener that
 * forwards to onViewClicked or onViewClicked1. unbind reverses this: it nulls every activity field
 * the constructor set, removes every listener it attached and drops the target. Binding must
 * happen after the layout exists, and unbind may run only once per binding.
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
import com.nordafen.demand.android.ui.home.LaunchListView;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

/**
 * Implements ButterKnife's Unbinder so the activity can hold this object and release all bindings
 * in one unbind call, usually when its views are torn down.
 */
public class EditDiaryActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, and also the "still bound" marker: unbind sets it to null, and a second
     * unbind sees null and throws.
     */
    private EditDiaryActivity target;
    /**
     * Each view* field holds a clicked view only so that unbind can detach its listener later.
     * Five of these views have no activity field at all (text, audio, image, select-all text,
     * delete-selected), so this binding is the only place that keeps them.
     */
    private View viewIvLeftButtonHead;
    private View viewIvRightButtonHead;
    private View viewTvTimeEditDiary;
    private View viewIvWeatherEditDiary;
    private View viewTvWeatherEditDiary;
    private View viewTvContentEditDiary;
    private View viewLlControlEditDiary;
    private View viewTvRightButtonHead;
    private View viewIvAllDelImgEditDiary;
    private View viewIvDelVideoEditDiary;
    private View viewLlAudioFileEditDiary;
    private View viewIvDelAudioEditDiary;
    private View viewLlLocationEditDiary;
    private View viewIvTextEditDiary;
    private View viewIvAudioEditDiary;
    private View viewIvImgEditDiary;
    private View viewTvAllDelImgEditDiary;
    private View viewIvDelImgEditDiary;

    /**
     * Convenience constructor for an activity that is binding its own content.
     */
    @UiThread
    public EditDiaryActivity_ViewBinding(EditDiaryActivity target) {
        // Searches from the window's decor view, so every view in the window can be found. The
        // layout must already be set, because each required lookup below fails when its id is
        // absent.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditDiaryActivity_ViewBinding(final EditDiaryActivity target, View source) {
        // Stored before any lookup. If a later lookup throws, this partly built binding is never
        // returned anyway.
        this.target = target;

        // One local reused for every clickable view: each block finds the view, optionally casts
        // it into the activity field, saves it in its view* field, then sets the listener.
        View view;
        // 返回
        view = Utils.findRequiredView(source, R.id.iv_left_button_head, "field 'mIvLeftButtonHead' and method 'onViewClicked1'");
        // castView checks the found view against ImageView and throws if the layout uses another
        // type. The quoted description strings only feed the error messages, so changing a field
        // or method name means changing them too.
        target.mIvLeftButtonHead = Utils.castView(view, R.id.iv_left_button_head, "field 'mIvLeftButtonHead'", ImageView.class);
        // Saved before the listener is set, so unbind can remove exactly this listener without
        // looking the view up again.
        viewIvLeftButtonHead = view;
        // ButterKnife's debouncing listener lets one click through and ignores further clicks
        // until the main thread posts the re-enable. A fast double tap therefore triggers the
        // handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The back button goes to onViewClicked1, as do the header text button and the
                // audio-file row. Every other clickable view goes to onViewClicked, so each
                // handler has to tell views apart by p0's id.
                target.onViewClicked1(p0);
            }
        });
        // 保存
        view = Utils.findRequiredView(source, R.id.iv_right_button_head, "field 'mIvRightButtonHead' and method 'onViewClicked'");
        // The save button shares onViewClicked with the time, weather, content, control, delete
        // and toolbar views. Adding a case there is enough to handle a new id bound the same way.
        target.mIvRightButtonHead = Utils.castView(view, R.id.iv_right_button_head, "field 'mIvRightButtonHead'", ImageView.class);
        viewIvRightButtonHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // 时间
        view = Utils.findRequiredView(source, R.id.tv_time_edit_diary, "field 'mTvTimeEditDiary' and method 'onViewClicked'");
        // Cast to TextView so the activity can show the chosen time. A click on the same view
        // lands in onViewClicked.
        target.mTvTimeEditDiary = Utils.castView(view, R.id.tv_time_edit_diary, "field 'mTvTimeEditDiary'", TextView.class);
        viewTvTimeEditDiary = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // 天气图标
        view = Utils.findRequiredView(source, R.id.iv_weather_edit_diary, "field 'mIvWeatherEditDiary' and method 'onViewClicked'");
        // The weather icon and the weather text below are bound to the same handler, so tapping
        // either one reaches onViewClicked with a different p0 id.
        target.mIvWeatherEditDiary = Utils.castView(view, R.id.iv_weather_edit_diary, "field 'mIvWeatherEditDiary'", ImageView.class);
        viewIvWeatherEditDiary = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // 天气状况
        view = Utils.findRequiredView(source, R.id.tv_weather_edit_diary, "field 'mTvWeatherEditDiary' and method 'onViewClicked'");
        // The TextView counterpart of the weather icon above, with its own id and its own saved
        // view for unbinding.
        target.mTvWeatherEditDiary = Utils.castView(view, R.id.tv_weather_edit_diary, "field 'mTvWeatherEditDiary'", TextView.class);
        viewTvWeatherEditDiary = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // 播放音频 状态
        target.mIvVoiceStatusEditDiary = Utils.findRequiredViewAsType(source, R.id.iv_voice_status_edit_diary, "field 'mIvVoiceStatusEditDiary'", ImageView.class);
        // 播放时长
        target.mTvAudioTimeEditDiary = Utils.findRequiredViewAsType(source, R.id.tv_audio_time_edit_diary, "field 'mTvAudioTimeEditDiary'", TextView.class);
        // 内容
        view = Utils.findRequiredView(source, R.id.tv_content_edit_diary, "field 'mTvContentEditDiary' and method 'onViewClicked'");
        // The content text is both displayed and clickable. Its click goes through onViewClicked
        // rather than a separate handler.
        target.mTvContentEditDiary = Utils.castView(view, R.id.tv_content_edit_diary, "field 'mTvContentEditDiary'", TextView.class);
        viewTvContentEditDiary = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // 显示选择封面 图片
        target.mLvImgEditDiary = Utils.findRequiredViewAsType(source, R.id.lv_img_edit_diary, "field 'mLvImgEditDiary'", LaunchListView.class);
        // 显示图片 视频
        target.mLlVideoPlayerEditDiary = Utils.findRequiredViewAsType(source, R.id.ll_video_player_edit_diary, "field 'mLlVideoPlayerEditDiary'", VideoLinearLayout.class);
        // 获取整个布局
        target.mLlBgEditDiary = Utils.findRequiredViewAsType(source, R.id.ll_bg_edit_diary, "field 'mLlBgEditDiary'", XUILinearLayout.class);

        // 控制页面
        view = Utils.findRequiredView(source, R.id.ll_control_edit_diary, "field 'mLlControlEditDiary' and method 'onViewClicked'");
        // A plain LinearLayout used as a click target. The cast fails if the layout changes this
        // container to a type that is not a LinearLayout.
        target.mLlControlEditDiary = Utils.castView(view, R.id.ll_control_edit_diary, "field 'mLlControlEditDiary'", LinearLayout.class);
        viewLlControlEditDiary = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // 标题文字
        target.mTvTextHead = Utils.findRequiredViewAsType(source, R.id.tv_text_head, "field 'mTvTextHead'", TextView.class);

        // 手势初始
        target.mVGestureEditDiary = Utils.findRequiredView(source, R.id.v_gesture_edit_diary, "field 'mVGestureEditDiary'");

        // 播放音频面板 播放状态
        target.mIvAudioInfoStatusEditDiary = Utils.findRequiredViewAsType(source, R.id.iv_audio_info_status_edit_diary, "field 'mIvAudioInfoStatusEditDiary'", ImageView.class);

        // 播放音频面板 播放执行动作
        target.mIvAudioInfoEditDiary = Utils.findRequiredViewAsType(source, R.id.iv_audio_info_edit_diary, "field 'mIvAudioInfoEditDiary'", ImageView.class);

        // 当前时间
        target.mTvAudioInfoTimeEditDiary = Utils.findRequiredViewAsType(source, R.id.tv_audio_info_time_edit_diary, "field 'mTvAudioInfoTimeEditDiary'", TextView.class);

        // 总计时间
        target.mTvAudioInfoEditDiary = Utils.findRequiredViewAsType(source, R.id.tv_audio_info_edit_diary, "field 'mTvAudioInfoEditDiary'", TextView.class);

        // 播放音频面板
        target.mLlAudioInfoPanelEditDiary = Utils.findRequiredViewAsType(source, R.id.ll_audio_info_panel_edit_diary, "field 'mLlAudioInfoPanelEditDiary'", XUILinearLayout.class);

        // 添加内容 或 删除图片(点击前文字判断)
        view = Utils.findRequiredView(source, R.id.tv_right_button_head, "field 'mTvRightButtonHead' and method 'onViewClicked1'");
        // Routed to onViewClicked1 like the back button, while the image-style right header button
        // above is routed to onViewClicked. The two right-hand header buttons therefore reach
        // different handlers.
        target.mTvRightButtonHead = Utils.castView(view, R.id.tv_right_button_head, "field 'mTvRightButtonHead'", TextView.class);
        viewTvRightButtonHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked1(p0);
            }
        });
        // 全部选择图片
        view = Utils.findRequiredView(source, R.id.iv_all_del_img_edit_diary, "field 'mIvAllDelImgEditDiary' and method 'onViewClicked'");
        // The select-all icon is cast and kept as a field. The select-all text further down has no
        // field and is bound only for its click.
        target.mIvAllDelImgEditDiary = Utils.castView(view, R.id.iv_all_del_img_edit_diary, "field 'mIvAllDelImgEditDiary'", ImageView.class);
        viewIvAllDelImgEditDiary = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // 删除视频
        view = Utils.findRequiredView(source, R.id.iv_del_video_edit_diary, "field 'mIvDelVideoEditDiary' and method 'onViewClicked'");
        // Video delete icon. Its click reaches onViewClicked with this id, and the activity also
        // keeps the icon as a field.
        target.mIvDelVideoEditDiary = Utils.castView(view, R.id.iv_del_video_edit_diary, "field 'mIvDelVideoEditDiary'", ImageView.class);
        viewIvDelVideoEditDiary = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // 播放 或 停止(点击前文字判断)
        view = Utils.findRequiredView(source, R.id.ll_audio_file_edit_diary, "field 'mLlAudioFileEditDiary' and method 'onViewClicked1'");
        // The whole audio-file row is the click target and goes to onViewClicked1. The status icon
        // and duration text inside it were bound earlier without listeners.
        target.mLlAudioFileEditDiary = Utils.castView(view, R.id.ll_audio_file_edit_diary, "field 'mLlAudioFileEditDiary'", LinearLayout.class);
        viewLlAudioFileEditDiary = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked1(p0);
            }
        });
        // 内容 或 图片选择布局(点击前文字判断)
        target.mLlDelImgEditDiary = Utils.findRequiredViewAsType(source, R.id.ll_del_img_edit_diary, "field 'mLlDelImgEditDiary'", LinearLayout.class);
        // 删除语音
        view = Utils.findRequiredView(source, R.id.iv_del_audio_edit_diary, "field 'mIvDelAudioEditDiary' and method 'onViewClicked'");
        // Audio delete icon, wired like the video delete icon above but with its own id.
        target.mIvDelAudioEditDiary = Utils.castView(view, R.id.iv_del_audio_edit_diary, "field 'mIvDelAudioEditDiary'", ImageView.class);
        viewIvDelAudioEditDiary = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });

        // 添加当前位置
        target.mTvLocationEditDiary = Utils.findRequiredViewAsType(source, R.id.tv_location_edit_diary, "field 'mTvLocationEditDiary'", TextView.class);
        // The location text view was bound just above without a listener. Clicks are taken by the
        // enclosing row ll_location_edit_diary, so a tap anywhere on the row reaches
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_location_edit_diary, "field 'mLlLocationEditDiary' and method 'onViewClicked'");
        target.mLlLocationEditDiary = Utils.castView(view, R.id.ll_location_edit_diary, "field 'mLlLocationEditDiary'", LinearLayout.class);
        viewLlLocationEditDiary = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });

        // 视频封面信息
        target.mIvVideoCoverEditDiary = Utils.findRequiredViewAsType(source, R.id.iv_video_cover_edit_diary, "field 'mIvVideoCoverEditDiary'", ImageView.class);
        // 视频信息
        target.mVideoEditDiary = Utils.findRequiredViewAsType(source, R.id.video_edit_diary, "field 'mVideoEditDiary'", VideoDiaryJzvdStdView.class);

        // 输入文字
        view = Utils.findRequiredView(source, R.id.iv_text_edit_diary, "method 'onViewClicked'");
        // From here on the lookups name only a method, so none of these views is cast or stored on
        // the activity. The binding keeps each one solely so unbind can clear its listener.
        viewIvTextEditDiary = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // 输入语音
        view = Utils.findRequiredView(source, R.id.iv_audio_edit_diary, "method 'onViewClicked'");
        // The audio input toolbar icon. Like the text icon above, it is reachable only through p0
        // in onViewClicked.
        viewIvAudioEditDiary = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // 上传图片 或者 视频
        view = Utils.findRequiredView(source, R.id.iv_img_edit_diary, "method 'onViewClicked'");
        // Image or video upload icon, handled through the same id switch as the other toolbar
        // icons.
        viewIvImgEditDiary = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // 全部选择
        view = Utils.findRequiredView(source, R.id.tv_all_del_img_edit_diary, "method 'onViewClicked'");
        // The select-all text sits next to the select-all icon bound earlier. Both reach
        // onViewClicked, each with its own id.
        viewTvAllDelImgEditDiary = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // 删除选择
        view = Utils.findRequiredView(source, R.id.iv_del_img_edit_diary, "method 'onViewClicked'");
        // The last listener attached. Its view is also the last one cleared in unbind, which
        // follows the same order.
        viewIvDelImgEditDiary = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
    }

    /**
     * Releases the bindings. ButterKnife's CallSuper requires any overriding binder to call this
     * method.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local first, so the fields can still be cleared after the member is nulled.
        EditDiaryActivity target = this.target;
        // A second call, or any call after the first, fails here rather than silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field clearing below, so the activity is marked unbound even if a
        // later step fails.
        this.target = null;

        // Nulls all 29 activity fields the constructor assigned, so the activity no longer keeps
        // the old views reachable. Code in the activity that runs after unbind will see null here.
        target.mIvLeftButtonHead = null;
        target.mIvRightButtonHead = null;
        target.mTvTimeEditDiary = null;
        target.mIvWeatherEditDiary = null;
        target.mTvWeatherEditDiary = null;
        target.mIvVoiceStatusEditDiary = null;
        target.mTvAudioTimeEditDiary = null;
        target.mTvContentEditDiary = null;
        target.mLvImgEditDiary = null;
        target.mLlVideoPlayerEditDiary = null;
        target.mLlBgEditDiary = null;
        target.mLlControlEditDiary = null;
        target.mTvTextHead = null;
        target.mVGestureEditDiary = null;
        target.mIvAudioInfoStatusEditDiary = null;
        target.mIvAudioInfoEditDiary = null;
        target.mTvAudioInfoTimeEditDiary = null;
        target.mTvAudioInfoEditDiary = null;
        target.mLlAudioInfoPanelEditDiary = null;
        target.mTvRightButtonHead = null;
        target.mIvAllDelImgEditDiary = null;
        target.mIvDelVideoEditDiary = null;
        target.mLlAudioFileEditDiary = null;
        target.mLlDelImgEditDiary = null;
        target.mIvDelAudioEditDiary = null;
        target.mTvLocationEditDiary = null;
        target.mLlLocationEditDiary = null;
        target.mIvVideoCoverEditDiary = null;
        target.mVideoEditDiary = null;

        // Each listener captured the activity, so removing it breaks the link from the view back
        // to the activity. Nulling the saved view then drops this binding's own reference. All 18
        // saved views get this treatment.
        viewIvLeftButtonHead.setOnClickListener(null);
        viewIvLeftButtonHead = null;
        viewIvRightButtonHead.setOnClickListener(null);
        viewIvRightButtonHead = null;
        viewTvTimeEditDiary.setOnClickListener(null);
        viewTvTimeEditDiary = null;
        viewIvWeatherEditDiary.setOnClickListener(null);
        viewIvWeatherEditDiary = null;
        viewTvWeatherEditDiary.setOnClickListener(null);
        viewTvWeatherEditDiary = null;
        viewTvContentEditDiary.setOnClickListener(null);
        viewTvContentEditDiary = null;
        viewLlControlEditDiary.setOnClickListener(null);
        viewLlControlEditDiary = null;
        viewTvRightButtonHead.setOnClickListener(null);
        viewTvRightButtonHead = null;
        viewIvAllDelImgEditDiary.setOnClickListener(null);
        viewIvAllDelImgEditDiary = null;
        viewIvDelVideoEditDiary.setOnClickListener(null);
        viewIvDelVideoEditDiary = null;
        viewLlAudioFileEditDiary.setOnClickListener(null);
        viewLlAudioFileEditDiary = null;
        viewIvDelAudioEditDiary.setOnClickListener(null);
        viewIvDelAudioEditDiary = null;
        viewLlLocationEditDiary.setOnClickListener(null);
        viewLlLocationEditDiary = null;
        // These five views never had activity fields, so removing their listeners here is the only
        // cleanup they get.
        viewIvTextEditDiary.setOnClickListener(null);
        viewIvTextEditDiary = null;
        viewIvAudioEditDiary.setOnClickListener(null);
        viewIvAudioEditDiary = null;
        viewIvImgEditDiary.setOnClickListener(null);
        viewIvImgEditDiary = null;
        viewTvAllDelImgEditDiary.setOnClickListener(null);
        viewTvAllDelImgEditDiary = null;
        viewIvDelImgEditDiary.setOnClickListener(null);
        viewIvDelImgEditDiary = null;
    }
}
