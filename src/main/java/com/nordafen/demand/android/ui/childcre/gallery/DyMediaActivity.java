/*
 * Shows a gallery screen on top of MediaActivity with two tabs: one picks up to nine images, the
 * other picks a single video. Each tab tap clears the current selection and the RxBus state, then
 * builds a fresh DyConfiguration whose subscriber reposts the picked media on EventBus as a
 * DyMediaMsg, and hands that configuration to the inherited setup steps. The static river value,
 * set through setRiver, chooses which message key the result carries. The use_video intent extra
 * hides the tab row.
 */
package com.nordafen.demand.android.ui.childcre.gallery;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBus;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.activity.MediaActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.nordafen.demand.android.R;

import org.greenrobot.eventbus.EventBus;

public class DyMediaActivity extends MediaActivity {

    @BindView(R.id.tv_over_action)
    TextView mTvOverAction;
    @BindView(R.id.tv_add_img_media_dy)
    TextView mTvAddImgMediaDy;
    @BindView(R.id.tv_add_video_media_dy)
    TextView mTvAddVideoMediaDy;
    @BindView(R.id.ll_isVideo_media_dy)
    LinearLayout mLlIsVideoMediaDy;

    /**
     * Read once in onCreate from the use_video extra; later tab taps never change it.
     */
    private boolean isUseVideo = false;
    /**
     * Static, so one value is shared by every instance and outlives a single launch. The result
     * subscribers call equals on it, so it must be non-null when a selection arrives; a value
     * matching neither string posts nothing.
     */
    private static String river;

    public static void setRiver(String river) {
        DyMediaActivity.river = river;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before the visibility switch below, which dereferences
        // mLlIsVideoMediaDy.
        ButterKnife.bind(this);
        isUseVideo = getIntent().getBooleanExtra("use_video", false);

        // With use_video true the tab row is hidden, so the user cannot switch modes on this
        // screen.
        if (isUseVideo) {
            mLlIsVideoMediaDy.setVisibility(View.GONE);
        } else {
            mLlIsVideoMediaDy.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.gallery_activity_media_dy;
    }


    @OnClick({R.id.tv_add_img_media_dy, R.id.tv_add_video_media_dy})
    public void onViewClicked(View view) {
        // Both taps rebuild the configuration even when that tab is already active, so re-tapping
        // the current tab also empties the selection.
        switch (view.getId()) {
            case R.id.tv_add_img_media_dy://添加图片

                // setMode must run before changeMode installs its result, because it clears the
                // old selection and the bus subscriptions first.
                changeMode(setMode(true));
                imgVideo(true);

                break;
            case R.id.tv_add_video_media_dy://添加视频

                changeMode(setMode(false));
                imgVideo(false);

                break;
            default:
                break;
        }
    }

    /**
     * Highlights the image tab when true, the video tab when false.
     */
    private void imgVideo(boolean isImage) {
        if (isImage) {
            mTvAddImgMediaDy.setBackgroundResource(R.drawable.rectangular_btn_sel);
            mTvAddVideoMediaDy.setBackgroundResource(R.drawable.rectangular_btn_unsel);
            mTvAddImgMediaDy.setTextColor(Color.parseColor("#FD6E46"));
            mTvAddVideoMediaDy.setTextColor(Color.parseColor("#F5F5F5"));
        } else {
            mTvAddImgMediaDy.setBackgroundResource(R.drawable.rectangular_btn_sel1);
            mTvAddVideoMediaDy.setBackgroundResource(R.drawable.rectangular_btn_unsel1);
            mTvAddImgMediaDy.setTextColor(Color.parseColor("#F5F5F5"));
            mTvAddVideoMediaDy.setTextColor(Color.parseColor("#FD6E46"));
        }
    }


    /**
     * Relabels the done action, empties the inherited checked list, and removes sticky events and
     * subscriptions from RxBus so the previous mode's subscriber is not left registered. It only
     * builds and returns the configuration; changeMode applies it.
     */
    private DyConfiguration setMode(boolean isImage) {
        mTvOverAction.setText("完成");
        getCheckedList().clear();
        RxBus.getDefault().removeAllStickyEvents();
        RxBus.getDefault().clear();

        return isImage ?
                //(can modify)1，设置选择模式（多选、单选）
                DyGalleryFinal.with(this)
                        .image()
                        .multiple()
                        //(can modify)2，设置最大选中数量
                        .maxSize(9)
                        //(can modify)3，设置图片加载引擎
                        .imageLoader(ImageLoaderType.FRESCO)
                        .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                            @Override
                            protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                                // The two checks test distinct strings, so at most one matches and
                                // each result is posted once at most. In image mode the whole list
                                // of up to nine picks travels in a single message.
                                if (river.equals("edit_diary_activity")) {
                                    EventBus.getDefault().post(new DyMediaMsg(imageMultipleResultEvent.getResult(), DyMediaMsg.MSG_EDIT_ADD_IMG));
                                }

                                if (river.equals("diary_activity")) {
                                    EventBus.getDefault().post(new DyMediaMsg(imageMultipleResultEvent.getResult(), DyMediaMsg.MSG_ADD_IMG));
                                }
                            }

                            @Override
                            public void onComplete() {
                                super.onComplete();
                                // Only the image subscriber overrides onComplete, so completion in
                                // video mode shows no toast.
                                ToastUtils.showShort("OVER");
                            }
                        }).executeConfig()
                :
                //(can modify)1，设置选择模式（多选、单选）
                DyGalleryFinal.with(this)
                        .video()
                        .radio()
                        //(can modify)2，设置图片加载引擎
                        .imageLoader(ImageLoaderType.FRESCO)
                        .subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
                            @Override
                            protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                                // The single video pick is keyed as a trim request rather than as
                                // an add.
                                if (river.equals("edit_diary_activity")) {
                                    EventBus.getDefault().post(new DyMediaMsg(imageRadioResultEvent.getResult(), DyMediaMsg.MSG_EDIT_TRIM_VIDEO));
                                }

                                if (river.equals("diary_activity")) {
                                    EventBus.getDefault().post(new DyMediaMsg(imageRadioResultEvent.getResult(), DyMediaMsg.MSG_TRIM_VIDEO));
                                }
                            }
                        }).executeConfig();
    }

    /**
     * mConfiguration is assigned first so that the inherited findViews, setTheme and onCreateOk
     * calls run only after the new configuration is in place. onCreateOk gets null because a mode
     * switch has no saved state.
     */
    private void changeMode(DyConfiguration dyConfiguration) {
        mConfiguration = dyConfiguration;
        findViews();
        setTheme();
        onCreateOk(null);
    }
}
