/*
 * Runs the home diary screen: it lists the user's notes and lets them post one by holding the
 * bottom strip to record speech, by typing, or by picking images or a video. Touches on an overlay
 * view decide which action starts. Voice results come back through a TtsRecogListener, and gallery
 * and trim results arrive as EventBus messages. Uploads go through the shared
 * BaseActivity.mHttpRequest, first as temporary files and then as a note add or modify call. After
 * each write the list is requested again, and it is redrawn when a DiaryUpdateMsgEt event arrives.
 * The fields mNoteList, mNowDiary, mMediaList and isAddImgDiary carry state between the gesture,
 * the picker and the upload callbacks.
 */
package com.nordafen.demand.android.ui.home;

import android.Manifest;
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
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import butterknife.Unbinder;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.ui.RxGalleryListener;
import cn.finalteam.rxgalleryfinal.ui.base.IMultiImageCheckedListener;
import cn.jzvd.Jzvd;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PermissionUtils;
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
import com.nordafen.demand.android.net.db.MessagesList;
import com.nordafen.demand.android.net.db.QuickNoteList;
import com.nordafen.demand.android.net.db.TempFileUpload;
import com.nordafen.demand.android.ui.BaseActivity;
import com.nordafen.demand.android.ui.BaseFragment;
import com.nordafen.demand.android.ui.OnFragmentListener;
import com.nordafen.demand.android.ui.childcre.gallery.AudioPlay;
import com.nordafen.demand.android.ui.childcre.gallery.DiaryAdapter;
import com.nordafen.demand.android.ui.childcre.gallery.DyGalleryFinal;
import com.nordafen.demand.android.ui.childcre.gallery.DyMediaActivity;
import com.nordafen.demand.android.ui.childcre.gallery.DyMediaMsg;
import com.nordafen.demand.android.ui.childcre.gallery.ModDiaryMsgEt;
import com.nordafen.demand.android.ui.childcre.gallery.trimvideo.TrimVideoActivity;
import com.nordafen.demand.android.ui.childcre.gallery.trimvideo.location.Location;
import com.nordafen.demand.android.ui.childcre.gallery.trimvideo.view.NormalProgressDialog;
import com.nordafen.demand.android.ui.menu.MenuView;
import com.nordafen.demand.android.util.KTime;
import com.nordafen.demand.android.util.SPUManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.umeng.analytics.MobclickAgent;
import com.xuexiang.xui.widget.guidview.DismissListener;
import com.xuexiang.xui.widget.guidview.GuideCaseQueue;
import com.xuexiang.xui.widget.guidview.GuideCaseView;
import com.xuexiang.xui.widget.guidview.OnViewInflateListener;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as one page driven through OnFragmentListener. setMenuView must be called before the left
 * header button is tapped, because the click handler calls mMenuView directly.
 */
public class HomeFragment extends BaseFragment implements OnFragmentListener {

    @BindView(R.id.iv_put_picture_diary)
    ImageView mIvPutPictureDiary;
    @BindView(R.id.iv_put_voice_diary)
    ImageView mIvPutVoiceDiary;
    @BindView(R.id.ll_search_diary)
    LinearLayout mLlSearchDiary;
    @BindView(R.id.iv_left_button_head)
    ImageView mIvLeftButtonHead;

    @BindView(R.id.et_text_diary)
    EditText mEtTextDiary;
    @BindView(R.id.iv_right_button_head)
    ImageView mIvRightButtonHead;
    @BindView(R.id.ll_add_text_diary)
    LinearLayout mLlAddTextDiary;
    @BindView(R.id.ll_add_audio_diary)
    LinearLayout mLlAddAudioDiary;
    @BindView(R.id.lv_diary)
    ListView mLvDiary;
    @BindView(R.id.et_search_diary)
    EditText mEtSearchDiary;
    @BindView(R.id.v_gesture_diary)
    View mVGestureDiary;
    @BindView(R.id.iv_audio_info_diary)
    ImageView mIvAudioInfoDiary;
    @BindView(R.id.tv_audio_info_diary)
    TextView mTvAudioInfoDiary;
    @BindView(R.id.tv_audio_info_time_diary)
    TextView mTvAudioInfoTimeDiary;
    @BindView(R.id.iv_audio_info_status_diary)
    ImageView mIvAudioInfoStatusDiary;
    @BindView(R.id.ll_audio_info_panel_diary)
    XUILinearLayout mLlAudioInfoPanelDiary;


    private MenuView mMenuView;
    /**
     * Receives recognition results and volume levels. It is built in initFastNote and handed to
     * the BaiDuTts singleton in onStart, so onCreateView must have run first.
     */
    private TtsRecogListener mListener;
    /**
     * One-minute recording limit. At most one timer is live, because tvAudioState cancels any
     * existing one before creating another and sets the field to null when stopping.
     */
    private CountDownTimer mTimer;
    /**
     * Created in initFastNote and passed to TtsRecogListener; its own handling only logs each
     * message.
     */
    protected Handler handler;


    /**
     * Server paths returned by the temporary image uploads, in the order the images were sent; it
     * is reset at the start of each batch.
     */
    private ArrayList<String> mUploadPath;

    /**
     * Images chosen in the gallery that wait for upload, or null when none are pending.
     */
    private List<MediaBean> mMediaList = null;
    /**
     * Video chosen for trimming. It is kept from the MSG_TRIM_VIDEO event to the MSG_ADD_VIDEO
     * event, whose path then replaces the bean's original path before upload.
     */
    private MediaBean mVideoMediaBean;

    private GuideCaseQueue guideCaseQueue; //新手引导控制队列
    private GuideCaseView guideCase1;   //新手引导
    private GuideCaseView guideCase2;   //新手引导
    private GuideCaseView guideCase3;   //新手引导
    private GuideCaseView guideCase4;   //新手引导

    /**
     * Last note list read from the request object; updateDiaryList reverses its data in place.
     */
    private QuickNoteList mNoteList;
    /**
     * Diary that new images or a video are attached to; addImage resets it to the last list entry
     * on every call.
     */
    private QuickNoteList.DataBean mNowDiary;
    /**
     * Set by audioInfoState: true while the finger stays below the cancel line, false once it has
     * moved into it. Volume icons are updated only while it is true.
     */
    private boolean isAudioInfoState = false;    //当前滑动方向，true上滑
    private boolean isAddImgDiary = false;    //针对已有视频的日记，点击添加图片时，为true，不合并添加进同一个日记中，单独另开一篇

    private DiaryAdapter mDiaryAdapter;

    /**
     * Accelerometer feed for the video player's automatic full screen; the listener is registered
     * in onResume and removed in onStop.
     */
    private SensorManager sensorManager;
    private Jzvd.JZAutoFullscreenListener sensorEventListener;

    /**
     * Releases the ButterKnife view bindings in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        /**
         * 加载布局。
         */
        View inflate = inflater.inflate(R.layout.activity_diary, container, false);
        // Registered here and unregistered in onDestroyView, so events are only taken while the
        // view exists.
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, inflate);

        /**
         * 初始化顶部条件控件
         */
        noticeStatus();
        // The message button stays hidden, although noticeStatus can still change its drawable
        // when the message request returns.
        mIvRightButtonHead.setVisibility(View.INVISIBLE);


        /**
         * 底部状态条
         */
        mLlAudioInfoPanelDiary.setRadiusAndShadow(QMUIDisplayHelper.dpToPx(10), QMUIDisplayHelper.dpToPx(18), .6f);

        /**
         * 设置ListView
         */
        mLvDiary.addHeaderView(new DiaryListHeadView(getContext()));  //加入列表头部

        /**
         * 监听软键盘是弹出还是被关闭，弹出时隐藏显示其他操作
         */
        KeyboardUtils.registerSoftInputChangedListener(getActivity(), new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // A height of zero means the keyboard has closed, so the voice strip and the
                // gesture overlay return and the text bar is hidden. While the keyboard is open,
                // only the overlay is hidden.
                if (height == 0) {
                    mLlAddAudioDiary.setVisibility(View.VISIBLE);
                    mVGestureDiary.setVisibility(View.VISIBLE);
                    mLlAddTextDiary.setVisibility(View.GONE);
                } else {
                    mVGestureDiary.setVisibility(View.GONE);
                }
            }
        });

        /**
         * 列表滑动时，视频不在其中，自动取消
         */
        mLvDiary.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Nothing to do when no player is active.
                if (Jzvd.CURRENT_JZVD == null) return;
                // One past the last visible row. For example, a first row of 3 with 4 visible rows
                // covers rows 3 to 6, so a player at row 2 or row 7 is released. A negative
                // positionInList is left alone, and a full-screen player is kept.
                int lastVisibleItem = firstVisibleItem + visibleItemCount;
                int currentPosition = Jzvd.CURRENT_JZVD.positionInList;
                if (currentPosition >= 0 && (currentPosition < firstVisibleItem ||
                        currentPosition > (lastVisibleItem - 1))                     //减一得到最后一个可见项的位置
                        && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {    //如果正在全屏播放，退出全屏才会复位。
                    Jzvd.releaseAllVideos();
                }
            }
        });
        /**
         * 获取感应器
         */
        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        // Listener from the video library that reacts to accelerometer data; it is attached to the
        // sensor in onResume.
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();

        /**
         * 请求数据
         */
        getNetDiaryList(null);

        /**
         * 搜索监听
         */
        mEtSearchDiary.setFilters(new InputFilter[]{new MaxTextLengthFilter(500,
                "搜索内容太长，无法搜索！", new MaxTextLengthFilter.OnCallListener() {
            @Override
            public void onCall() {
                // Reloads the whole list, with no search term, from the length filter's callback.
                getNetDiaryList(null);
            }
        })});
        // Shows a toast naming the limit when the gallery's selection maximum is reached.
        RxGalleryListener.getInstance().setMultiImageCheckedListener(new IMultiImageCheckedListener() {
            @Override
            public void selectedImgMax(Object obj, boolean isSelected, int maxSize) {
                ToastUtils.showShort("你最多只能选择" + maxSize + "张图片");
            }

            @Override
            public void selectedImg(Object obj, boolean isSelected) {

            }
        });
        mEtSearchDiary.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search key is handled. Non-empty text filters the list and
                // empty text reloads everything. Returning true marks the action as consumed,
                // while other actions return false and get default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!StringUtils.isEmpty(mEtSearchDiary.getText().toString())) {
                        getNetDiaryList(mEtSearchDiary.getText().toString());
                    } else {
                        getNetDiaryList(null);
                    }

                    KeyboardUtils.hideSoftInput(getActivity());

                    return true;
                }
                return false;
            }
        });

        /**
         * 语音发日记插件导入与初始化，
         */
        initFastNote();

        /**
         * 新手引导
         */
        if (SPUManager.getBoolean("isGuide", true)) {
            // The guide runs while the stored isGuide flag is still true, which is its default, so
            // it appears until a guide button or the last page's dismissal clears the flag.
            initGuideCase();
        }

        return inflate;
    }

    /**
     * 新手引导
     */
    private void initGuideCase() {
        // Each of the four pages has a button that clears isGuide and cancels the whole queue, so
        // one tap skips the remaining pages for good.
        guideCase1 = new GuideCaseView.Builder(getActivity())
                .customView(R.layout.guide_page_a, new OnViewInflateListener() {
                    @Override
                    public void onViewInflated(View view) {
                        View btn = view.findViewById(R.id.button);
                        btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SPUManager.putBoolean("isGuide", false);
                                guideCaseQueue.cancel(true);
                            }
                        });
                    }
                })
                .fitWindowsAuto()
                .build();
        // The second page spotlights the voice icon, and the third and fourth spotlight the
        // picture icon.
        guideCase2 = new GuideCaseView.Builder(getActivity())
                .focusOn(mIvPutVoiceDiary)
                .customView(R.layout.guide_page_b, new OnViewInflateListener() {
                    @Override
                    public void onViewInflated(View view) {
                        View btn = view.findViewById(R.id.button);
                        btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SPUManager.putBoolean("isGuide", false);
                                guideCaseQueue.cancel(true);
                            }
                        });
                    }
                })
                .fitWindowsAuto()
                .adjustHeight(80)
                .build();
        guideCase3 = new GuideCaseView.Builder(getActivity())
                .focusOn(mIvPutPictureDiary)
                .customView(R.layout.guide_page_c, new OnViewInflateListener() {
                    @Override
                    public void onViewInflated(View view) {
                        View btn = view.findViewById(R.id.button);
                        btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SPUManager.putBoolean("isGuide", false);
                                guideCaseQueue.cancel(true);
                            }
                        });
                    }
                })
                .fitWindowsAuto()
                .adjustHeight(80)
                .build();
        // The last page also clears isGuide when it is dismissed normally, so finishing the tour
        // has the same lasting effect as skipping it. onSkipped leaves the flag as it is.
        guideCase4 = new GuideCaseView.Builder(getActivity())
                .focusOn(mIvPutPictureDiary)
                .customView(R.layout.guide_page_d, new OnViewInflateListener() {
                    @Override
                    public void onViewInflated(View view) {
                        View btn = view.findViewById(R.id.button);
                        btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SPUManager.putBoolean("isGuide", false);
                                guideCaseQueue.cancel(true);
                            }
                        });
                    }
                })
                .fitWindowsAuto()
                .adjustHeight(80)
                .dismissListener(new DismissListener() {
                    @Override
                    public void onDismiss(String msg) {
                        SPUManager.putBoolean("isGuide", false);
                    }

                    @Override
                    public void onSkipped(String msg) {
                    }
                })
                .build();
//        GuideCaseQueue 队列提供页面新手引导提示功能,按顺序显示GuideCaseView
        guideCaseQueue = new GuideCaseQueue();
        // Pages are shown one after another in the order they are added.
        guideCaseQueue.add(guideCase1)      //新手引导队列添加
                .add(guideCase2)
                .add(guideCase3)
                .add(guideCase4)
                .show();
    }


    /**
     * 语音发日记插件导入与初始化，
     */
    @SuppressLint("HandlerLeak")
    private void initFastNote() {
        /**
         * 实时监测
         */
        handler = new Handler() {
            /*
             * @see android.os.Handler#handleMessage(android.os.Message)
             */
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                LogUtils.i("AutoCheckMessage 111  " + msg);
            }

        };
        // onResult receives the recognized text, the local recording file, its start time in
        // milliseconds and the audio length.
        mListener = new TtsRecogListener(handler, new TtsRecogListener.OnResultCall() {
            @Override
            public void onResult(String result, String fileName, long createTime, int audiolong) {
                /**
                 * 成功回调之后 的接口回调处
                 */
                QuickNoteList.DataBean dataBean = new QuickNoteList.DataBean();
                dataBean.setContent(result);
                dataBean.setFile_path(fileName);
                dataBean.setCreated_at(KTime.formatSTime(createTime, Constant.ISO_TIME));
                // The MIME type is built from the file extension; for example, note.mp3 gives
                // audio/mp3. The recording is uploaded first as a temporary file, and the server
                // path returned is used for the note.
                BaseActivity.mHttpRequest.tempFileUpload("audio/" + FileUtils.getFileExtension(fileName),
                        FileUtils.getFileByPath(fileName), new OnNetListener() {
                            @Override
                            public void onBaseMsg(BaseMsg baseMsg) {
                                TempFileUpload fileUpload = (TempFileUpload) baseMsg;
                                // Adds the note with the recognized text, the uploaded audio path,
                                // the length as text, and the weather, temperatures and city from
                                // Location. The list is reloaded only after this second call
                                // succeeds.
                                BaseActivity.mHttpRequest.quickNoteAdd(result, null, null,
                                        fileUpload.getData().getFile_path(), "" + audiolong
                                        , Location.getInstance(getContext()).getWeather()
                                        , Location.getInstance(getContext()).getTempMin()
                                        , Location.getInstance(getContext()).getTempMax()
                                        , Location.getInstance(getContext()).getCity()
                                        , new OnNetListener() {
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
            public void onVolume(int vol, int total) {
                /**
                 * 声音频率处理
                 */
                if (!isAudioInfoState) return;
                // Maps the level to six icons: up to 10 gives 0, 11 to 20 gives 1, 21 to 35 gives
                // 2, 36 to 60 gives 3, 61 to 70 gives 4, and above 70 gives 5. For example, 45
                // shows ic_volume_3. The check above skips this while the finger is in the cancel
                // zone, so the cancel icon is not overwritten.
                if (vol <= 10) {
                    mIvAudioInfoStatusDiary.setImageDrawable(getResources().getDrawable(R.drawable.ic_volume_0));
                } else if (vol > 10 && vol <= 20) {
                    mIvAudioInfoStatusDiary.setImageDrawable(getResources().getDrawable(R.drawable.ic_volume_1));
                } else if (vol > 20 && vol <= 35) {
                    mIvAudioInfoStatusDiary.setImageDrawable(getResources().getDrawable(R.drawable.ic_volume_2));
                } else if (vol > 35 && vol <= 60) {
                    mIvAudioInfoStatusDiary.setImageDrawable(getResources().getDrawable(R.drawable.ic_volume_3));
                } else if (vol > 60 && vol <= 70) {
                    mIvAudioInfoStatusDiary.setImageDrawable(getResources().getDrawable(R.drawable.ic_volume_4));
                } else if (vol > 70) {
                    mIvAudioInfoStatusDiary.setImageDrawable(getResources().getDrawable(R.drawable.ic_volume_5));
                }
            }
        });

        /**
         * 按钮监听，点击监听
         */
        initBtn();
    }

    /**
     * 录音时间监听
     */
    private void tvAudioState(boolean isCount) {
        // false stops and drops the timer. true restarts the 60-second countdown from full,
        // cancelling any running timer first so that two never tick at once.
        if (!isCount) {
            /**
             * 取消一分钟计时
             */
            if (null != mTimer) {
                mTimer.cancel();
                mTimer = null;
            }
        } else {
            if (null != mTimer) {
                mTimer.cancel();
                mTimer = null;
            }
            mTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Whole seconds left, shown with two digits: 42000 ms gives "42s", and 9999 ms
                    // gives 9, shown as "09s".
                    int count = (int) (millisUntilFinished / 1000);
                    mTvAudioInfoTimeDiary.setText(new StringBuilder().append(count % 60 > 9 ? count % 60 : "0" + count % 60).append("s").toString());
                }

                @Override
                public void onFinish() {
                    // At the limit the recording is treated as a long hold (1000 is not under
                    // 600), so the result is kept if the panel is still shown. The panel is hidden
                    // only afterwards, because addDiaryModel checks its visibility.
                    addDiaryModel(1000);
                    BaiDuTts.getInstance().stop();
                    mLlAudioInfoPanelDiary.setVisibility(View.GONE);
                    mTimer = null;
                }
            };
            mTimer.start();
        }
    }

    /**
     * 请求显示日记列表
     */
    private void getNetDiaryList(String search) {
        /**
         * 请求数据
         */
        BaseActivity.mHttpRequest.quickNoteList(search, new OnNetListener() {
            @Override
            public void onBaseMsg(BaseMsg baseMsg) {
            }
        });
    }

    /**
     * 更新列表显示
     */
    private void updateDiaryList() {
        /**
         * 更新列表
         */
        mNoteList = BaseActivity.mHttpRequest.getNoteList();
        if (mNoteList.getData().size() > 0) {
            // Taken before the reversal, so this entry ends up last in the reversed data. That is
            // the same entry addImage later picks with the last index.
            mNowDiary = mNoteList.getData().get(0);
        }
        /**
         * 翻转设置列表数据
         */
        Collections.reverse(mNoteList.getData());
        // A new adapter is built on every update. Its audio click handler plays only notes that
        // have an id.
        mDiaryAdapter = new DiaryAdapter(getContext(), mNoteList, new DiaryAdapter.OnDiaryAudioListener() {
            @Override
            public void onAudioPlay(ImageView iv, QuickNoteList.DataBean whichData) { //音频播放点击
                if (!StringUtils.isEmpty(whichData.getId())) {
                    // The play URL is the media base from the demand.media system property (which
                    // has a built-in default) plus the note's file path. The current token is
                    // appended as the x_auth_token query parameter.
                    String audioPath = System.getProperty("demand.media", "https://files.example") + whichData.getFile_path();
                    String audioUrl = audioPath + "?x_auth_token=" + HttpRequest.mToken;
                    LogUtils.i("音频播放地址：" + audioPath);
                    AudioPlay.getInstance().audioPlay(iv, audioUrl);
                }
            }
        });
        mLvDiary.setAdapter(mDiaryAdapter);
    }

    /**
     * 从相册添加
     */
    private void addImage() {
        // The current diary is the last entry of the reversed list, or null when the list is
        // missing or empty.
        if (ObjectUtils.isEmpty(mNoteList) || mNoteList.getData().size() <= 0) {
            mNowDiary = null;
        } else {
            mNowDiary = mNoteList.getData().get(mNoteList.getData().size() - 1);
        }
        // When images go into an existing diary, three checks apply: a diary must exist, it must
        // have no video, and it must hold fewer than 18 images. A separate new diary
        // (isAddImgDiary) skips all three, and the expressions below then never dereference
        // mNowDiary.
        if (ObjectUtils.isEmpty(mNowDiary) && !isAddImgDiary) {
            ToastUtils.showLong("请先写日记，再添加图片或视频");
            return;
        }
        if (!isAddImgDiary && !StringUtils.isEmpty(mNowDiary.getVideo_path())) {
            ToastUtils.showLong("已添加视频，不能继续添加视频或图片了");
            return;
        }
        if (!isAddImgDiary && mNowDiary.getFile_paths().size() >= 18) {
            ToastUtils.showLong("每篇日记最多只能添加18张图片");
            return;
        }
        DyGalleryFinal.with(getContext()).hidePreview();
        // Each pick allows at most 9 images and never more than the room left out of 18. For
        // example, 12 existing images allow 6, and 5 existing allow 9; a new diary always allows
        // 9. Video is offered only when adding to a diary that already has images. The result is
        // posted as a DyMediaMsg so that onEvent starts the upload.
        DyGalleryFinal.with(getContext())
                .image()      //选择图片
                .multiple()   //多选
                .maxSize(isAddImgDiary || 18 - mNowDiary.getFile_paths().size() > 9 ?
                        9 : 18 - mNowDiary.getFile_paths().size())    //文件限制，单次最多9张
                .setUseVideo(isAddImgDiary ? false : mNowDiary.getFile_paths().size() > 0 ? true : false)        //视频选择
                .imageLoader(ImageLoaderType.FRESCO)             //使用的图片加载器
                .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {

                    @Override
                    protected void onEvent(ImageMultipleResultEvent mediaBeanList) throws Exception {
                        EventBus.getDefault().post(new DyMediaMsg(mediaBeanList.getResult(), DyMediaMsg.MSG_ADD_IMG));
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        ToastUtils.showShort("OVER");
                    }
                })
                .openGallery();     //开启图片选择
    }

    /**
     * 图片上传
     */
    private void diaryImageUpload() {
        // The loading dialog is closed by the final add or modify callback. An empty selection
        // passes a null iterator, which goes straight to the final step with no paths.
        NormalProgressDialog.showLoading(getContext(), "正在保存数据...", true);
        mUploadPath = new ArrayList<>();
        diaryImageUpload(ObjectUtils.isEmpty(mMediaList) ? null : mMediaList.iterator());
    }

    /**
     * 视频上传
     */
    private void videoUpload(MediaBean mediabean) {
        // Uploads the video as a temporary file, then either starts a separate diary with it or
        // sets it as the current diary's video. Both branches finish the top activity, the trim
        // screen, after the server has replied.
        BaseActivity.mHttpRequest.tempFileUpload(mediabean.getMimeType()
                , new File(mediabean.getOriginalPath())
                , new OnNetListener() {
                    @Override
                    public void onBaseMsg(BaseMsg baseMsg) {
                        TempFileUpload tempFileUpload = (TempFileUpload) baseMsg;
                        if (isAddImgDiary) {
                            addMediaDiary(null, tempFileUpload.getData().getFile_path());
                            ActivityUtils.getTopActivity().finish();        //销毁视频裁剪Activity
                        } else {
                            BaseActivity.mHttpRequest.quickNoteMod(mNowDiary.getId(), null, null, null
                                    , null, null, null, null
                                    , null, null, tempFileUpload.getData().getFile_path(), new OnNetListener() {
                                        @Override
                                        public void onBaseMsg(BaseMsg baseMsg) {
                                            getNetDiaryList(null);
                                            NormalProgressDialog.stopLoading();
                                            ActivityUtils.getTopActivity().finish();        //销毁视频裁剪Activity
                                            ToastUtils.showShort("添加成功！");
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * 图片上传
     */
    private void diaryImageUpload(Iterator<MediaBean> iter) {
        // Sends one image at a time. Each upload callback appends its server path and recurses
        // with the same iterator, so paths keep the selection order and only one upload runs at
        // once. When the iterator is exhausted or null, the collected paths are saved.
        if (!ObjectUtils.isEmpty(iter) && iter.hasNext()) {
            MediaBean mediaBean = iter.next();
            BaseActivity.mHttpRequest.tempFileUpload(getContext(), mediaBean.getOriginalPath()
                    , mediaBean.getMimeType(), new OnNetListener() {
                        @Override
                        public void onBaseMsg(BaseMsg baseMsg) {
                            TempFileUpload tempFileUpload = (TempFileUpload) baseMsg;
                            mUploadPath.add(tempFileUpload.getData().getFile_path());
                            diaryImageUpload(iter);
                        }
                    });
        } else {
            String[] cPaths = new String[mUploadPath.size()];
            for (int i = 0; i < mUploadPath.size(); i++) {
                cPaths[i] = mUploadPath.get(i);
            }
            // A separate diary is created from the images; otherwise they go into the fifth
            // argument of the modify call for mNowDiary.
            if (isAddImgDiary) {
                addMediaDiary(cPaths, null);
            } else {
                BaseActivity.mHttpRequest.quickNoteMod(mNowDiary.getId(), null, null, null, cPaths
                        , null, null, null, null, null, null, new OnNetListener() {
                            @Override
                            public void onBaseMsg(BaseMsg baseMsg) {
                                // Clears the pending selection once it has been saved to the
                                // diary.
                                mMediaList = null;
                                getNetDiaryList(null);
                                NormalProgressDialog.stopLoading();
                            }
                        });
            }
        }
    }

    /**
     * 发表日记
     *
     * @param cPaths
     * @param path
     */
    private void addMediaDiary(String[] cPaths, String path) {
        // Posts a diary with no text, holding either image paths or a video path with the other
        // null. It sends an audio length of "0" and the current weather and city data. The
        // callback closes the loading dialog and reloads the list.
        BaseActivity.mHttpRequest.quickNoteAdd(null, path, cPaths, null, "0"
                , Location.getInstance(getContext()).getWeather()
                , Location.getInstance(getContext()).getTempMin()
                , Location.getInstance(getContext()).getTempMax()
                , Location.getInstance(getContext()).getCity()
                , new OnNetListener() {
                    @Override
                    public void onBaseMsg(BaseMsg baseMsg) {
                        ToastUtils.showShort("发表成功！");
                        NormalProgressDialog.stopLoading();
                        getNetDiaryList(null);
                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DiaryUpdateMsgEt updateMsgEt) {
        // Rebuilds the adapter from the request object's stored list.
        updateDiaryList();
    }

    //消息接受
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VipHomeMsgEt homeMsgEt) {
        // Drops the image at the given position from the pending selection and restarts the batch
        // upload with the rest.
        mMediaList.remove(homeMsgEt.getPosition());
        diaryImageUpload();
    }

    //消息接受
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ModDiaryMsgEt modDiaryMsgEt) {
        // Redraws the rows after a diary has been changed elsewhere.
        mDiaryAdapter.notifyDataSetChanged();
    }

    /**
     * 日记页内容回调
     *
     * @param diaryResultMsg
     */
    //消息接受
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DyMediaMsg diaryResultMsg) {
        LogUtils.i("rijietuphuidiao日记图片  ");
        // Handles three keys. MSG_ADD_IMG uploads the chosen images. MSG_TRIM_VIDEO keeps the bean
        // and opens TrimVideoActivity with its path under request code 100. MSG_ADD_VIDEO points
        // the kept bean at the trimmed file from getDirect and uploads it, so it depends on an
        // earlier MSG_TRIM_VIDEO having set mVideoMediaBean.
        if (diaryResultMsg.getKey().equals(DyMediaMsg.MSG_ADD_IMG)) {
            mMediaList = diaryResultMsg.getMediaResultList();
            diaryImageUpload();
        }
        if (diaryResultMsg.getKey().equals(DyMediaMsg.MSG_TRIM_VIDEO)) {
            mVideoMediaBean = diaryResultMsg.getResultBean();
            Intent intent = new Intent(getContext(), TrimVideoActivity.class);
            intent.putExtra("videoPath", diaryResultMsg.getResultBean().getOriginalPath());
            startActivityForResult(intent, 100);
        }
        if (diaryResultMsg.getKey().equals(DyMediaMsg.MSG_ADD_VIDEO)) {
            mVideoMediaBean.setOriginalPath(diaryResultMsg.getDirect());
            LogUtils.i("上传视频信息：" + mVideoMediaBean.getOriginalPath());
            videoUpload(mVideoMediaBean);
        }
    }

    public void setMenuView(MenuView menuView) {
        mMenuView = menuView;
    }


    @OnClick({R.id.iv_left_button_head, R.id.iv_send_diary, R.id.iv_right_button_head, R.id.iv_handover_audio_diary})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_button_head:
                mMenuView.menuToggle();
                break;
            case R.id.iv_send_diary:
                // Empty text is refused before any request is made. On success the field is
                // cleared, the list is reloaded, the voice strip returns and the keyboard closes.
                if (StringUtils.isEmpty(mEtTextDiary.getText().toString())) {
                    ToastUtils.showLong("日记内容不能为空！");
                    return;
                }
                // Text-only diary: no video, images or audio, plus the current weather and city
                // from Location.
                BaseActivity.mHttpRequest.quickNoteAdd(mEtTextDiary.getText().toString(),
                        null, null, null, null
                        , Location.getInstance(getContext()).getWeather()
                        , Location.getInstance(getContext()).getTempMin()
                        , Location.getInstance(getContext()).getTempMax()
                        , Location.getInstance(getContext()).getCity()
                        , new OnNetListener() {
                            @Override
                            public void onBaseMsg(BaseMsg baseMsg) {
                                mMediaList = null;
                                mEtTextDiary.setText("");
                                getNetDiaryList(null);
                                mLlAddAudioDiary.setVisibility(View.VISIBLE);
                                mLlAddTextDiary.setVisibility(View.GONE);
                                KeyboardUtils.hideSoftInput(getActivity());
                            }
                        });
                break;
            case R.id.iv_handover_audio_diary:
                // Switches from typing back to the voice strip.
                KeyboardUtils.hideSoftInput(getActivity());
                mLlAddAudioDiary.setVisibility(View.VISIBLE);
                mLlAddTextDiary.setVisibility(View.GONE);
                break;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initBtn() {
        // One overlay handles the whole bottom strip. For each gesture it keeps sorting (which
        // action the press started), isTouch (the return value, where true claims the rest of the
        // gesture) and time (the press start, later turned into its duration).
        mVGestureDiary.setOnTouchListener(new View.OnTouchListener() {
            String sorting;    //add_null,add_diary,add_img
            boolean isTouch;
            long time;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // A press counts only while the keyboard is closed and it lands in the
                        // bottom 51 dp. On a view 1080 pixels wide, the voice zone is x between
                        // 180 and 360 and the image zone is x between 720 and 900. Any other spot
                        // sets add_null and returns false.
                        if (!KeyboardUtils.isSoftInputVisible(getActivity())) {//键盘没有弹出时
                            if (event.getY() > mVGestureDiary.getHeight() - SizeUtils.dp2px(51)) {
                                if (event.getX() > mVGestureDiary.getWidth() / 6 && event.getX() < mVGestureDiary.getWidth() / 3) {
                                    // Without location, microphone and storage permission it
                                    // requests them and records nothing. Both result callbacks are
                                    // empty, so the user has to press again after granting.
                                    if (!PermissionUtils.isGranted(
                                            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                        PermissionUtils
                                                .permission(PermissionConstants.LOCATION,
                                                        PermissionConstants.MICROPHONE,
                                                        PermissionConstants.STORAGE)
                                                .callback(new PermissionUtils.FullCallback() {
                                                    @Override
                                                    public void onGranted(List<String> permissionsGranted) {
                                                    }

                                                    @Override
                                                    public void onDenied(List<String> permissionsDeniedForever,
                                                                         List<String> permissionsDenied) {
                                                    }
                                                })
                                                .request();
                                    } else {
                                        // Shows the panel, records the start time, starts the
                                        // one-minute timer and begins recognition.
                                        mLlAudioInfoPanelDiary.setVisibility(View.VISIBLE);
                                        time = System.currentTimeMillis();
                                        sorting = "add_diary";
                                        isTouch = true;
                                        tvAudioState(true);
                                        BaiDuTts.getInstance().start();
                                    }
                                } else if (event.getX() > mVGestureDiary.getWidth() / 3 * 2 && event.getX() < mVGestureDiary.getWidth() / 6 * 5) {
                                    sorting = "add_img";
                                    isTouch = true;
                                } else {
                                    sorting = "add_null";
                                    isTouch = false;
                                }
                            } else {
                                sorting = "add_null";
                                isTouch = false;
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (sorting.equals("add_diary")) {
                            if (event.getY() <= mVGestureDiary.getHeight() - SizeUtils.dp2px(130)) { //上移取消
                                audioInfoState(false);
                            } else {//继续录音
                                audioInfoState(true);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Releasing in the cancel zone discards the result. Otherwise the hold
                        // length decides: under 600 ms counts as a tap and opens the text input,
                        // and longer keeps the recording. This runs before the panel is hidden,
                        // because addDiaryModel keeps the result only while the panel is visible.
                        if (sorting.equals("add_diary")) {
                            if (event.getY() <= mVGestureDiary.getHeight() - SizeUtils.dp2px(130)) { //取消录音
                                mListener.setUseResult(false);
                            } else {//检查按住时长，如果太短就取消按住弹出输入
                                time = System.currentTimeMillis() - time;
                                addDiaryModel(time);    //按住时长<600毫秒时取消按住模式弹起输入框
                            }
                            tvAudioState(false);
                            BaiDuTts.getInstance().stop();          //停止录音
                            mLlAudioInfoPanelDiary.setVisibility(View.GONE);       //隐藏语音输入条
                        }
                        // Releasing above the same 130 dp line starts a separate diary from the
                        // images; releasing below it adds them to the current diary.
                        if (sorting.equals("add_img")) {

                            if (event.getY() <= mVGestureDiary.getHeight() - SizeUtils.dp2px(130)) { //上滑松开，单独另开一篇日记
                                isAddImgDiary = true;
                            } else {
                                isAddImgDiary = false;
                            }
                            addImage();
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        // A parent took the gesture over: the recording is dropped as if the
                        // finger had been released in the cancel zone.
                        if (sorting.equals("add_diary")) {
                            mListener.setUseResult(false);
                            tvAudioState(false);
                            BaiDuTts.getInstance().stop();
                            mLlAudioInfoPanelDiary.setVisibility(View.GONE);
                        }
                        break;
                }
                // true keeps the later move and up events of this gesture coming to this listener.
                return isTouch;
            }
        });
    }


    /**
     * 改变面板样式
     *
     * @param isAudioUp
     */
    private void audioInfoState(boolean isAudioUp) {
        // Restyles only when the state flips, so repeated move events in the same zone redraw
        // nothing. The cancel style hides the seconds counter. The flag is stored either way.
        if (isAudioUp) {
            if (isAudioInfoState != isAudioUp) {
                mTvAudioInfoDiary.setText("手指上滑，取消发送");
                mIvAudioInfoDiary.setImageDrawable(getResources().getDrawable(R.drawable.ic_audio_info_diary));
                mIvAudioInfoStatusDiary.setImageDrawable(getResources().getDrawable(R.drawable.ic_audio_info_status_diary));
                mTvAudioInfoDiary.setTextColor(Color.parseColor("#FFA201"));//录音圈 颜色
                mTvAudioInfoTimeDiary.setVisibility(View.VISIBLE);
                mTvAudioInfoDiary.setBackgroundColor(Color.parseColor("#fffcf8"));
            }
        } else {
            if (isAudioInfoState != isAudioUp) {
                mTvAudioInfoDiary.setText("松开手指，取消发送");
                mIvAudioInfoDiary.setImageDrawable(getResources().getDrawable(R.drawable.ic_audio_info_diary1));
                mIvAudioInfoStatusDiary.setImageDrawable(getResources().getDrawable(R.drawable.ic_audio_back_diary));
                mTvAudioInfoDiary.setTextColor(Color.parseColor("#FF7070"));//录音圈 颜色
                mTvAudioInfoTimeDiary.setVisibility(View.INVISIBLE);
                mTvAudioInfoDiary.setBackgroundColor(Color.parseColor("#fff8f8"));
            }
        }
        isAudioInfoState = isAudioUp;
    }

    //驱动添加
    private void addDiaryModel(long time) {
        // Under 600 ms the recording is discarded, and the text bar opens with focus and the
        // keyboard. Otherwise the result is kept only while the panel is still shown; for example,
        // a 2000 ms hold with the panel visible calls setUseResult(true).
        if (time < 600) {//取消录音，弹出文本框
            mListener.setUseResult(false);
            mLlAddTextDiary.setVisibility(View.VISIBLE);
            mLlAddAudioDiary.setVisibility(View.GONE);
            mEtTextDiary.setFocusable(true);
            mEtTextDiary.setFocusableInTouchMode(true);
            mEtTextDiary.requestFocus();
            KeyboardUtils.showSoftInput(getActivity());
        } else {    //录音面板仍显示时，使用识别结果发表语音日记
            if (mLlAudioInfoPanelDiary.getVisibility() == View.VISIBLE) {
                mListener.setUseResult(true);
            }
        }
    }

    /**
     * 查询消息
     */
    private void noticeStatus() {
        // Runs only when the request object reports being online. With at least one message the
        // header icon uses the alternate drawable; otherwise it uses the plain one.
        if (BaseActivity.mHttpRequest.isOnLine()) {
            BaseActivity.mHttpRequest.messagesList(0,
                    new OnNetListener() {
                        @Override
                        public void onBaseMsg(BaseMsg baseMsg) {
                            MessagesList list = (MessagesList) baseMsg;
                            if (list.getData().size() > 0) {
                                mIvRightButtonHead.setImageDrawable(getResources().getDrawable(R.drawable.ic_news_home1));
                            } else {
                                mIvRightButtonHead.setImageDrawable(getResources().getDrawable(R.drawable.ic_news_home));
                            }
                        }
                    });
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Passes "diary_activity" through setRiver to both media screens every time the page
        // starts.
        DyMediaActivity.setRiver("diary_activity");
        TrimVideoActivity.setRiver("diary_activity");
        Location.getInstance(getContext()).startLocation();

        // The recognition listener is reattached on every start, so results reach this page.
        BaiDuTts.getInstance().setListener(mListener);

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("首页");
        // Accelerometer updates at the normal rate; they are removed again in onStop.
        Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(sensorEventListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("首页");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops sensor updates and any playing video when the page leaves the screen.
        sensorManager.unregisterListener(sensorEventListener);
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the recording timer first, because its ticks write to a bound view that is
        // released below. It then removes the keyboard listener, bindings, event subscription,
        // audio player, location, recognizer and dialog.
        tvAudioState(false);
        KeyboardUtils.unregisterSoftInputChangedListener(getActivity().getWindow());
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        AudioPlay.getInstance().audioStop();
        Location.getInstance(getContext()).destroyLocation();

        BaiDuTts.getInstance().destroy();
        NormalProgressDialog.stopLoading();
    }

    @Override
    @SuppressLint({"NewApi", "ResourceType"})
    public void initFragmentData() {
        /**
         * 设置 滑动到 此fragment 的操作
         */
        LogUtils.i("滑动到页：HomeFragment");
    }

    @Override
    public void stopVideo() {

    }
}
