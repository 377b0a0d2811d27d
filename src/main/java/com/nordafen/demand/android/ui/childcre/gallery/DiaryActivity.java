/*
 * Shows the diary list loaded from the server and lets the user add entries by typing text, by
 * holding a spot on the bottom gesture view to record speech, or by picking images or a trimmed
 * video to attach to the newest entry. A speech result is uploaded as a temporary file and then
 * posted as a new note. Picked media comes back as EventBus messages; each file is uploaded first,
 * and the returned server paths are then attached with quickNoteMod. Every successful post reloads
 * the list through getNetDiaryList. The shared fields mNoteList, mNowDiary, mMediaList and
 * mUploadPath tie these callbacks together, so media uploads assume a list has already loaded.
 */
package com.nordafen.demand.android.ui.childcre.gallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.ui.RxGalleryListener;
import cn.finalteam.rxgalleryfinal.ui.base.IMultiImageCheckedListener;
import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.nordafen.demand.android.R;
import com.nordafen.demand.android.baidu.BaiDuTts;
import com.nordafen.demand.android.baidu.TtsRecogListener;
import com.nordafen.demand.android.config.Constant;
import com.nordafen.demand.android.net.HttpRequest;
import com.nordafen.demand.android.net.OnNetListener;
import com.nordafen.demand.android.net.db.BaseMsg;
import com.nordafen.demand.android.net.db.QuickNoteList;
import com.nordafen.demand.android.net.db.TempFileUpload;
import com.nordafen.demand.android.ui.BaseActivity;
import com.nordafen.demand.android.ui.childcre.gallery.trimvideo.TrimVideoActivity;
import com.nordafen.demand.android.ui.childcre.gallery.trimvideo.location.Location;
import com.nordafen.demand.android.ui.childcre.gallery.trimvideo.view.NormalProgressDialog;
import com.nordafen.demand.android.ui.home.MaxTextLengthFilter;
import com.nordafen.demand.android.ui.home.VipHomeMsgEt;
import com.nordafen.demand.android.util.KTime;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiaryActivity extends BaseActivity {
    /**
     * Given to TtsRecogListener; its handleMessage only logs what arrives.
     */
    protected Handler handler;
    @BindView(R.id.ll_search_diary)
    LinearLayout mLlSearchDiary;
    @BindView(R.id.iv_left_button_head)
    ImageView mIvLeftButtonHead;
    @BindView(R.id.iv_right_button_head)
    ImageView mIvRightButtonHead;
    @BindView(R.id.iv_put_picture_diary)
    ImageView mIvPutPictureDiary;
    @BindView(R.id.iv_audio_info_diary)
    ImageView mIvAudioInfoDiary;
    @BindView(R.id.tv_audio_info_diary)
    TextView mTvAudioInfoDiary;
    @BindView(R.id.tv_audio_info_time_diary)
    TextView mTvAudioInfoTimeDiary;
    @BindView(R.id.iv_put_voice_diary)
    ImageView mIvPutVoiceDiary;
    @BindView(R.id.ll_add_audio_diary)
    LinearLayout mLlAddAudioDiary;
    @BindView(R.id.et_text_diary)
    EditText mEtTextDiary;
    @BindView(R.id.ll_add_text_diary)
    LinearLayout mLlAddTextDiary;
    @BindView(R.id.iv_audio_info_status_diary)
    ImageView mIvAudioInfoStatusDiary;
    @BindView(R.id.ll_audio_info_panel_diary)
    XUILinearLayout mLlAudioInfoPanelDiary;
    /**
     * Images picked in the gallery that are waiting to upload. Set by the "msg_add_img" message
     * and set back to null after an image attach or a text post succeeds.
     */
    private List<MediaBean> mMediaList = null;
    /**
     * Video picked for trimming, set by "msg_trim_video". The later "msg_add_video" message
     * overwrites its original path with the trimmed file, so that message must come after this
     * field is set.
     */
    private MediaBean mVideoMediaBean;
    @BindView(R.id.et_search_diary)
    EditText mEtSearchDiary;
    @BindView(R.id.lv_diary)
    ListView mLvDiary;
    private DiaryAdapter mDiaryAdapter;
    /**
     * Last list response. Its data list is reversed in place right after loading, so later reads
     * see the reversed order.
     */
    private QuickNoteList mNoteList;
    /**
     * Entry that images and video are attached to.
     */
    private QuickNoteList.DataBean mNowDiary;
    /**
     * True while the finger stays inside the keep-recording zone. It gates the volume icon updates
     * and lets audioInfoState repaint only on a change.
     */
    private boolean isAudioInfoState = false;
    private TtsRecogListener mListener;
    /**
     * Server paths collected, in order, while images upload one by one.
     */
    private ArrayList<String> mUploadPath;
    private CountDownTimer mTimer;
    @BindView(R.id.v_gesture_diary)
    View mVGestureDiary;
    private SensorManager sensorManager;
    /**
     * Registered for the accelerometer only between onResume and onPause.
     */
    private Jzvd.JZAutoFullscreenListener sensorEventListener;

    @SuppressLint("HandlerLeak")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diary);
        // Paired with the unregister in onDestroy, so the DyMediaMsg and VipHomeMsgEt handlers run
        // on the main thread for the whole life of the activity.
        EventBus.getDefault().register(this);
        // Must run before any bound view is used below; otherwise those fields are still null.
        ButterKnife.bind(this);

        setImageViewHead(mIvLeftButtonHead, R.drawable.ic_back, 12, 0, 12, 0, this);
        mIvRightButtonHead.setVisibility(View.INVISIBLE);

        //软键盘关闭时显示录音条，打开时隐藏手势区域
        mLlAudioInfoPanelDiary.setRadiusAndShadow(QMUIDisplayHelper.dpToPx(10), QMUIDisplayHelper.dpToPx(18), 0.6f);
        // A height of 0 means the keyboard closed. The activity then returns to the audio bar and
        // its gesture area; while the keyboard is open, only the gesture view is hidden.
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                if (height == 0) {
                    mLlAddAudioDiary.setVisibility(View.VISIBLE);
                    mVGestureDiary.setVisibility(View.VISIBLE);
                    mLlAddTextDiary.setVisibility(View.GONE);
                } else {
                    mVGestureDiary.setVisibility(View.GONE);
                }
            }
        });

        //列表滚动时，正在播放的视频滑出可见范围且非全屏则停止播放
        mLvDiary.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // positionInList is the list index of the player now in use. lastVisibleItem is
                // one past the last visible row. Example: first 3 and count 4 show rows 3 to 6, so
                // a player at row 7 is reset unless it is full screen.
                if (Jzvd.CURRENT_JZVD == null) return;
                int lastVisibleItem = firstVisibleItem + visibleItemCount;
                int currentPlayPosition = Jzvd.CURRENT_JZVD.positionInList;
                // A negative position means the current player is not tied to a list row, so it is
                // left alone.
                if (currentPlayPosition >= 0) {
                    if ((currentPlayPosition < firstVisibleItem || currentPlayPosition > (lastVisibleItem - 1))) {
                        if (Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                            Jzvd.releaseAllVideos();
                        }
                    }
                }
            }
        });
        //重力感应
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();

        // Loading with no key also picks mNowDiary from the full list.
        getNetDiaryList(null);
        // Caps the search box at 500 characters through MaxTextLengthFilter. Its callback reloads
        // the unfiltered list.
        mEtSearchDiary.setFilters(
                new InputFilter[]{
                        new MaxTextLengthFilter(500, "搜索内容太长，无法搜索！", new MaxTextLengthFilter.OnCallListener() {
                            @Override
                            public void onCall() {
                                getNetDiaryList(null);
                            }
                        })
                });

        // Sets the listener on the shared gallery instance. Only the limit-reached event does
        // anything: it shows the limit passed in.
        RxGalleryListener.getInstance().setMultiImageCheckedListener(new IMultiImageCheckedListener() {
            @Override
            public void selectedImg(Object o, boolean isChecked) {
            }

            @Override
            public void selectedImgMax(Object o, boolean isChecked, int maxSize) {
                ToastUtils.showShort("你最多只能选择" + maxSize + "张图片");
            }
        });


        mEtSearchDiary.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. An empty box loads the full list
                // instead of searching for "".
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!StringUtils.isEmpty(mEtSearchDiary.getText().toString())) {
                        getNetDiaryList(mEtSearchDiary.getText().toString());
                    } else {
                        getNetDiaryList(null);
                    }
                    KeyboardUtils.hideSoftInput(DiaryActivity.this);
                    return true;
                }
                return false;
            }
        });

        // Builds mListener before onStart hands it to BaiDuTts, and then wires the gesture view
        // that starts and stops recognition.
        initFastNote();
    }

    @Override
    protected void onStart() {
        super.onStart();
        DyMediaActivity.setRiver("diary_activity");
        TrimVideoActivity.setRiver("diary_activity");
        // Location runs while the activity is visible. Its weather, temperatures and city are read
        // each time a note is posted.
        Location.getInstance(this).startLocation();
        // Set again on every start so the recognizer reports to this activity's listener.
        BaiDuTts.getInstance().setListener(mListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(sensorEventListener);
        // Stops any playing video when the activity leaves the foreground, along with the sensor.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases the shared audio player, location and recognizer; these are singletons that
        // would otherwise keep running.
        AudioPlay.getInstance().audioStop();
        Location.getInstance(this).destroyLocation();
        BaiDuTts.getInstance().destroy();
        // A running recording countdown would otherwise finish on the dead views.
        tvAudioState(false);
    }

    @Override
    public void onBackPressed() {
        // When the video player handles the back press, for example by leaving full screen, the
        // activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @SuppressLint("HandlerLeak")
    private void initFastNote() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                LogUtils.i("AutoCheckMessage 111  " + msg);
            }
        };

        // onResult fires when a recording has finished with text, a local audio file, a time and a
        // duration. onVolume reports the level while recording.
        mListener = new TtsRecogListener(handler, new TtsRecogListener.OnResultCall() {
            @Override
            public void onResult(String text, String filePath, long time, int duration) {
                //上传音频
                QuickNoteList.DataBean dataBean = new QuickNoteList.DataBean();
                dataBean.setContent(text);
                dataBean.setFile_path(filePath);
                dataBean.setCreated_at(KTime.formatSTime(time, Constant.ISO_TIME));
                // The MIME type is built from the file extension, so "x.amr" uploads as
                // "audio/amr". The note is created only after this temporary upload returns its
                // server path.
                mHttpRequest.tempFileUpload("audio/" + FileUtils.getFileExtension(filePath), FileUtils.getFileByPath(filePath), new OnNetListener() {
                    @Override
                    public void onBaseMsg(BaseMsg baseMsg) {
                        TempFileUpload tempFileUpload = (TempFileUpload) (baseMsg);
                        // Posts the recognized text together with the uploaded audio path, the
                        // duration as a string, and the current weather, temperatures and city. It
                        // then reloads the list.
                        mHttpRequest.quickNoteAdd(text, null, null, tempFileUpload.getData().getFile_path(), duration + "", Location.getInstance(DiaryActivity.this).getWeather(), Location.getInstance(DiaryActivity.this).getTempMin(), Location.getInstance(DiaryActivity.this).getTempMax(), Location.getInstance(DiaryActivity.this).getCity(), new OnNetListener() {
                            @Override
                            public void onBaseMsg(BaseMsg baseMsg) {
                                ToastUtils.showShort("发表成功！");
                                getNetDiaryList(null);
                            }
                        });
                    }
                });

            }

            @Override
            public void onVolume(int volume, int total) {
                // No volume icons while the finger is in the cancel zone, so the cancel icon set
                // by audioInfoState stays visible.
                if (!isAudioInfoState) return;
                // Six bands in all. For example, 45 falls in the 35 to 60 band and shows
                // ic_volume_3, and 75 shows ic_volume_5.
                if (volume <= 10) {
                    mIvAudioInfoStatusDiary.setImageDrawable(getResources().getDrawable(R.drawable.ic_volume_0));
                } else if (volume > 10 && volume <= 20) {
                    mIvAudioInfoStatusDiary.setImageDrawable(getResources().getDrawable(R.drawable.ic_volume_1));
                } else if (volume > 20 && volume <= 35) {
                    mIvAudioInfoStatusDiary.setImageDrawable(getResources().getDrawable(R.drawable.ic_volume_2));
                } else if (volume > 35 && volume <= 60) {
                    mIvAudioInfoStatusDiary.setImageDrawable(getResources().getDrawable(R.drawable.ic_volume_3));
                } else if (volume > 60 && volume <= 70) {
                    mIvAudioInfoStatusDiary.setImageDrawable(getResources().getDrawable(R.drawable.ic_volume_4));
                } else if (volume > 70) {
                    mIvAudioInfoStatusDiary.setImageDrawable(getResources().getDrawable(R.drawable.ic_volume_5));
                }
            }
        });

        initBtn();
    }

    private void tvAudioState(boolean isPlay) {
        if (isPlay) {
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }

            // Caps a recording at 60 seconds, ticking once a second. Any earlier timer is
            // cancelled so only one countdown runs.
            mTimer = new CountDownTimer(1000 * 60, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    int leftTime = (int) (millisUntilFinished / 1000);
                    // Shows the remaining seconds modulo 60 padded to two digits: 59 gives "59s"
                    // and 5 gives "05s"; an exact 60 would wrap to "00s".
                    mTvAudioInfoTimeDiary.setText((leftTime % 60 > 9 ? (leftTime % 60) : "0" + leftTime % 60) + "s");
                }

                @Override
                public void onFinish() {
                    LogUtils.i("luyinzidongjiesu");
                    mLlAudioInfoPanelDiary.setVisibility(View.GONE);
                    // Passes 1000 ms, which is above the 600 ms tap threshold in addDiaryModel, so
                    // the recognition result is kept when time runs out.
                    addDiaryModel(1000L);
                    mTimer = null;
                }
            };
            mTimer.start();
        } else {
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
        }
    }

    /**
     * A null or empty key loads every entry; otherwise the server filters by the key. A new
     * adapter is built on each load, replacing the previous one.
     */
    private void getNetDiaryList(String key) {
        mHttpRequest.quickNoteList(key, new OnNetListener() {
            @Override
            public void onBaseMsg(BaseMsg baseMsg) {
                mNoteList = (QuickNoteList) baseMsg;
                // Only an unfiltered load changes mNowDiary, so a search does not move the entry.
                // Index 0 is read before the reversal.
                if (StringUtils.isEmpty(key) && mNoteList.getData().size() > 0) {
                    mNowDiary = mNoteList.getData().get(0);
                }
                // Reverses in place. The item at index 0 before this line becomes the last item.
                Collections.reverse(mNoteList.getData());
                mDiaryAdapter = new DiaryAdapter(DiaryActivity.this, mNoteList, new DiaryAdapter.OnDiaryAudioListener() {
                    @Override
                    public void onAudioPlay(ImageView icon, QuickNoteList.DataBean item) {
                        // Entries without an id never play. The URL joins the stored file path
                        // with the session token as a query parameter.
                        if (!StringUtils.isEmpty(item.getId())) {
                            String url = System.getProperty("demand.media", "https://diary-media.example") + item.getFile_path() + "?x_auth_token=" + HttpRequest.mToken;
                            AudioPlay.getInstance().audioPlay(icon, url);
                        }
                    }
                });
                mLvDiary.setAdapter(mDiaryAdapter);
            }
        });
    }

    /**
     * Targets mNowDiary, the newest entry of the last unfiltered load, so a search does not move
     * it; before a list has loaded there is none.
     */
    private void addImage() {
        if (ObjectUtils.isEmpty(mNowDiary)) {
            ToastUtils.showLong("请先写日记，再添加图片或视频");
            return;
        }
        // An entry holding a video accepts no more media, and an entry is capped at 18 images.
        if (!StringUtils.isEmpty(mNowDiary.getVideo_path())) {
            ToastUtils.showLong("已添加视频，不能继续添加视频或图片了");
            return;
        }
        if (mNowDiary.getFile_paths().size() >= 18) {
            ToastUtils.showLong("每篇日记最多只能添加18张图片");
            return;
        }
        DyGalleryFinal.with(this).hidePreview();
        // The pick limit is the smaller of 9 and the slots left. With 12 images 6 may be picked;
        // with 5 images, 9. setUseVideo gets true once the entry already has images.
        DyGalleryFinal.with(this).image().multiple().maxSize(18 - mNowDiary.getFile_paths().size() > 9 ? 9 : 18 - mNowDiary.getFile_paths().size()).setUseVideo(mNowDiary.getFile_paths().size() > 0).imageLoader(ImageLoaderType.FRESCO).subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
            @Override
            protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                // The picked list is re-posted as "msg_add_img", which onEvent(DyMediaMsg) turns
                // into uploads.
                EventBus.getDefault().post(new DyMediaMsg(imageMultipleResultEvent.getResult(), DyMediaMsg.MSG_ADD_IMG));
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ToastUtils.showShort("OVER");
            }
        }).openGallery();
    }

    /**
     * Clears the collected paths and starts the chain. A missing or empty pick list goes straight
     * to the attach step with an empty array.
     */
    private void diaryImageUpload() {
        mUploadPath = new ArrayList<>();
        diaryImageUpload(mMediaList == null || mMediaList.isEmpty() ? null : mMediaList.iterator());
    }

    /**
     * Uploads the trimmed file and then sets the returned path as mNowDiary's video. On success it
     * closes whatever activity is on top at that moment.
     */
    private void videoUpload(MediaBean item) {
        mHttpRequest.tempFileUpload(item.getMimeType(), new File(item.getOriginalPath()), new OnNetListener() {
                    @Override
                    public void onBaseMsg(BaseMsg baseMsg) {
                        TempFileUpload tempFileUpload = (TempFileUpload) (baseMsg);
                        mHttpRequest.quickNoteMod(mNowDiary.getId(), null, null, null, null, null, null, null, null, null, tempFileUpload.getData().getFile_path(), new OnNetListener() {
                            @Override
                            public void onBaseMsg(BaseMsg baseMsg) {
                                getNetDiaryList(null);
                                NormalProgressDialog.stopLoading();
                                ActivityUtils.getTopActivity().finish();
                                ToastUtils.showShort("添加成功！");
                            }
                        });
                    }

        });
    }

    //逐个上传图片，全部上传完成后再提交到当前日记
    private void diaryImageUpload(Iterator<MediaBean> iter) {
        // End of the chain: every picked image has returned a path. The paths are copied into an
        // array in upload order and attached to mNowDiary.
        if (ObjectUtils.isEmpty(iter)||!iter.hasNext()) {
            String[] strings = new String[mUploadPath.size()];
            for (int i = 0; i < mUploadPath.size(); i++) {
                strings[i] = mUploadPath.get(i);
            }
            mHttpRequest.quickNoteMod(mNowDiary.getId(), null, null, null, strings, null, null, null, null, null, null, new OnNetListener() {
                @Override
                public void onBaseMsg(BaseMsg baseMsg) {
                    mMediaList = null;
                    getNetDiaryList(null);
                    ToastUtils.showShort("添加成功！");
                }
            });
            return;
        }
        // Uploads one image at a time. The next one starts only from this success callback, so
        // paths keep the pick order and a callback that never fires stops the chain.
        MediaBean item = iter.next();
        mHttpRequest.tempFileUpload(this, item.getOriginalPath(), item.getMimeType(), new OnNetListener() {
            @Override
            public void onBaseMsg(BaseMsg baseMsg) {
                TempFileUpload tempFileUpload = (TempFileUpload) (baseMsg);
                mUploadPath.add(tempFileUpload.getData().getFile_path());
                diaryImageUpload(iter);
            }
        });


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VipHomeMsgEt msg) {
        // Drops the media at the given position and restarts the whole upload from the first
        // remaining item. This needs mMediaList to be non-null.
        mMediaList.remove(msg.getPosition());
        diaryImageUpload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DyMediaMsg msg) {
        LogUtils.i("rijietuphuidiao日记图片  ");
        // "msg_add_img" uploads images, "msg_trim_video" opens the trimmer for the picked video,
        // and "msg_add_video" uploads the trimmed result.
        if (msg.getKey().equals(DyMediaMsg.MSG_ADD_IMG)) {
            mMediaList = msg.getMediaResultList();
            diaryImageUpload();
        }
        if (msg.getKey().equals(DyMediaMsg.MSG_TRIM_VIDEO)) {
            mVideoMediaBean = msg.getResultBean();
            Intent intent = new Intent(this, TrimVideoActivity.class);
            intent.putExtra("videoPath", msg.getResultBean().getOriginalPath());
            startActivityForResult(intent, 100);
        }
        if (msg.getKey().equals(DyMediaMsg.MSG_ADD_VIDEO)) {
            mVideoMediaBean.setOriginalPath(msg.getDirect());
            LogUtils.i("上传视频信息：" + mVideoMediaBean.getOriginalPath());
            videoUpload(mVideoMediaBean);
        }
    }

    @OnClick({R.id.iv_left_button_head, R.id.iv_send_diary, R.id.iv_handover_audio_diary, R.id.iv_right_button_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_right_button_head:

                break;
            case R.id.iv_left_button_head:
                finish();
                break;
            case R.id.iv_send_diary:
                // Empty text is refused with a toast. On success the box is cleared, the audio bar
                // comes back and the keyboard closes.
                if (!StringUtils.isEmpty(mEtTextDiary.getText().toString())) {
                    mHttpRequest.quickNoteAdd(mEtTextDiary.getText().toString(), null, null, null, null, Location.getInstance(this).getWeather(), Location.getInstance(this).getTempMin(), Location.getInstance(this).getTempMax(), Location.getInstance(this).getCity(), new OnNetListener() {
                        @Override
                        public void onBaseMsg(BaseMsg baseMsg) {
                            mMediaList = null;
                            mEtTextDiary.setText("");
                            getNetDiaryList(null);
                            mLlAddAudioDiary.setVisibility(View.VISIBLE);
                            mLlAddTextDiary.setVisibility(View.GONE);
                            KeyboardUtils.hideSoftInput(DiaryActivity.this);
                        }
                    });
                } else {
                    ToastUtils.showLong("日记内容不能为空！");
                }
                break;
            // Switches from typing back to voice input.
            case R.id.iv_handover_audio_diary:
                KeyboardUtils.hideSoftInput(this);
                mLlAddAudioDiary.setVisibility(View.VISIBLE);
                mLlAddTextDiary.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * true shows the keep-sending look and false the slide-up-to-cancel look. Views are repainted
     * only when the state changes.
     */
    private void audioInfoState(boolean isAdd) {
        if (isAdd) {
            if (isAudioInfoState != isAdd) {
                mTvAudioInfoDiary.setText("手指上滑，取消发送");
                mIvAudioInfoDiary.setImageDrawable(getResources().getDrawable(R.drawable.ic_audio_info_diary));
                mIvAudioInfoStatusDiary.setImageDrawable(getResources().getDrawable(R.drawable.ic_audio_info_status_diary));
                mTvAudioInfoDiary.setTextColor(Color.parseColor("#FFA201"));
                mTvAudioInfoTimeDiary.setVisibility(View.VISIBLE);
                mTvAudioInfoDiary.setBackgroundColor(Color.parseColor("#fffcf8"));
            }
        } else {
            if (isAudioInfoState != isAdd) {
                mTvAudioInfoDiary.setText("松开手指，取消发送");
                mIvAudioInfoDiary.setImageDrawable(getResources().getDrawable(R.drawable.ic_audio_info_diary1));
                mIvAudioInfoStatusDiary.setImageDrawable(getResources().getDrawable(R.drawable.ic_audio_back_diary));
                mTvAudioInfoDiary.setTextColor(Color.parseColor("#FF7070"));
                mTvAudioInfoTimeDiary.setVisibility(View.INVISIBLE);
                mTvAudioInfoDiary.setBackgroundColor(Color.parseColor("#fff8f8"));
            }
        }
        isAudioInfoState = isAdd;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initBtn() {
        // sorting, time and isTouch belong to this listener and carry state from the down event to
        // the later move and up events of one gesture.
        mVGestureDiary.setOnTouchListener(new View.OnTouchListener() {
            String sorting;
            long time;
            boolean isTouch;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        if (sorting.equals("add_diary")) {
                            mLlAudioInfoPanelDiary.setVisibility(View.GONE);
                            // The cancel line is 130 dp above the bottom of the view. With a 1000
                            // px view and 390 px for 130 dp, releasing at y 610 or higher on
                            // screen discards the result.
                            if (event.getY() <= mVGestureDiary.getHeight() - SizeUtils.dp2px(130)) {
                                mListener.setUseResult(false);
                            } else {
                                // time now holds how long the press lasted, which addDiaryModel
                                // compares against its tap threshold.
                                time = System.currentTimeMillis() - time;
                                addDiaryModel(time);
                            }
                            // The countdown and the recognizer are stopped on every release of a
                            // recording, whether it is kept or cancelled.
                            tvAudioState(false);
                            BaiDuTts.getInstance().stop();
                        }
                        if (sorting.equals("add_img")) {
                            addImage();
                        }
                        break;
                    case MotionEvent.ACTION_DOWN:
                        // Only the bottom 51 dp strip reacts. The 60 dp just left of centre
                        // records and the 60 dp just right picks images. With a width of 1080 and
                        // 180 px for 60 dp, recording covers x 360 to 540 and images x 540 to 720.
                        if (event.getY() > mVGestureDiary.getHeight() - SizeUtils.dp2px(51)) {
                            if (event.getX() > mVGestureDiary.getWidth() / 2 - SizeUtils.dp2px(60) && event.getX() < mVGestureDiary.getWidth() / 2) {
                                isTouch = true;
                                sorting = "add_diary";
                                mLlAudioInfoPanelDiary.setVisibility(View.VISIBLE);
                                time = System.currentTimeMillis();
                                tvAudioState(true);
                                BaiDuTts.getInstance().start();
                            } else if (event.getX() > mVGestureDiary.getWidth() / 2 && event.getX() < mVGestureDiary.getWidth() / 2 + SizeUtils.dp2px(60)) {
                                isTouch = true;
                                sorting = "add_img";
                            } else {
                                isTouch = false;
                                sorting = "add_null";
                            }
                        } else {
                            isTouch = false;
                            sorting = "add_null";
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (sorting.equals("add_diary")) {
                            // Sliding above the cancel line switches the panel to cancel mode;
                            // sliding back below it restores the keep mode.
                            if (event.getY() <= mVGestureDiary.getHeight() - SizeUtils.dp2px(130)) {
                                audioInfoState(false);
                            } else {
                                audioInfoState(true);
                            }
                        }
                        break;
                }
                // Returning false on the down event means this view gets no further events of that
                // gesture, so the move and up cases run only for the two hit zones.
                return isTouch;
            }
        });
    }

    //按下时间过短时切换为文字输入，否则使用语音识别结果
    private void addDiaryModel(long time) {
        // A press shorter than 600 ms counts as a tap: the recognition result is discarded and
        // text input opens instead. For example, 350 ms opens the keyboard, and 1000 ms keeps the
        // voice note.
        if (time < 600) {
            mListener.setUseResult(false);
            mLlAddTextDiary.setVisibility(View.VISIBLE);
            mLlAddAudioDiary.setVisibility(View.GONE);
            mEtTextDiary.setFocusable(true);
            mEtTextDiary.setFocusableInTouchMode(true);
            mEtTextDiary.requestFocus();
            KeyboardUtils.showSoftInput(this);
        } else {
            mListener.setUseResult(true);
        }
    }


}
