/*
 * Shows one diary entry and lets the user edit its text, time, weather, voice recording, images
 * and video, then saves the changes to the server. startActivity parks the entry in a static
 * field, and onCreate builds every view from it. editMode switches between viewing and editing
 * based on the header button text. Saving runs fileUpload, which uploads the audio first, then any
 * new images one at a time, then calls modDiary; getQuickNotes then reloads the entry and either
 * redraws or finishes. Gallery and trim results arrive as EventBus messages in onEvent, and voice
 * input comes from a press-and-hold gesture that drives BaiDuTts and a 60-second CountDownTimer.
 */
package com.nordafen.demand.android.ui.childcre.gallery;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.nordafen.demand.android.MomApplication;
import com.nordafen.demand.android.R;
import com.nordafen.demand.android.config.Constant;
import com.nordafen.demand.android.baidu.BaiDuTts;
import com.nordafen.demand.android.baidu.TtsRecogListener;
import com.nordafen.demand.android.net.HttpRequest;
import com.nordafen.demand.android.net.OnNetListener;
import com.nordafen.demand.android.net.db.BaseMsg;
import com.nordafen.demand.android.net.db.QuickNoteList;
import com.nordafen.demand.android.net.db.QuickNotes;
import com.nordafen.demand.android.net.db.TempFileUpload;
import com.nordafen.demand.android.ui.BaseActivity;
import com.nordafen.demand.android.ui.OnDateSetListener;
import com.nordafen.demand.android.ui.TimePickerDialog;
import com.nordafen.demand.android.ui.TipsDialog;
import com.nordafen.demand.android.ui.childcre.gallery.trimvideo.TrimVideoActivity;
import com.nordafen.demand.android.ui.childcre.gallery.trimvideo.location.Weather;
import com.nordafen.demand.android.ui.childcre.gallery.trimvideo.view.NormalProgressDialog;
import com.nordafen.demand.android.ui.home.LaunchListView;
import com.nordafen.demand.android.util.KTime;
import com.jzxiang.pickerview.data.Type;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every screen method reads and writes the shared static mDiary, so the entry passed to
 * startActivity is edited in place and shows the saved values after getQuickNotes.
 */
public class EditDiaryActivity extends BaseActivity {

    @BindView(R.id.iv_left_button_head)
    ImageView mIvLeftButtonHead;
    @BindView(R.id.tv_text_head)
    TextView mTvTextHead;
    @BindView(R.id.tv_right_button_head)
    TextView mTvRightButtonHead;
    @BindView(R.id.tv_time_edit_diary)
    TextView mTvTimeEditDiary;
    @BindView(R.id.tv_weather_edit_diary)
    TextView mTvWeatherEditDiary;
    @BindView(R.id.iv_weather_edit_diary)
    ImageView mIvWeatherEditDiary;
    @BindView(R.id.tv_location_edit_diary)
    TextView mTvLocationEditDiary;
    @BindView(R.id.video_edit_diary)
    VideoDiaryJzvdStdView mVideoEditDiary;
    @BindView(R.id.tv_content_edit_diary)
    TextView mTvContentEditDiary;
    @BindView(R.id.iv_right_button_head)
    ImageView mIvRightButtonHead;
    @BindView(R.id.ll_video_player_edit_diary)
    VideoLinearLayout mLlVideoPlayerEditDiary;
    @BindView(R.id.ll_audio_file_edit_diary)
    LinearLayout mLlAudioFileEditDiary;
    @BindView(R.id.tv_audio_time_edit_diary)
    TextView mTvAudioTimeEditDiary;
    @BindView(R.id.iv_voice_status_edit_diary)
    ImageView mIvVoiceStatusEditDiary;
    @BindView(R.id.ll_location_edit_diary)
    LinearLayout mLlLocationEditDiary;
    @BindView(R.id.lv_img_edit_diary)
    LaunchListView mLvImgEditDiary;
    @BindView(R.id.ll_control_edit_diary)
    LinearLayout mLlControlEditDiary;
    private EditDiaryImgAdapter mImgAdapter;
    private TtsRecogListener mListener;
    private boolean isAudioInfoState = false;
    private CountDownTimer mTimer;//录音计时器
    @BindView(R.id.tv_audio_info_time_edit_diary)
    TextView mTvAudioInfoTimeEditDiary;
    @BindView(R.id.iv_audio_info_status_edit_diary)
    ImageView mIvAudioInfoStatusEditDiary;
    @BindView(R.id.tv_audio_info_edit_diary)
    TextView mTvAudioInfoEditDiary;
    @BindView(R.id.iv_audio_info_edit_diary)
    ImageView mIvAudioInfoEditDiary;
    @BindView(R.id.ll_audio_info_panel_edit_diary)
    XUILinearLayout mLlAudioInfoPanelEditDiary;
    @BindView(R.id.v_gesture_edit_diary)
    View mVGestureEditDiary;
    @BindView(R.id.ll_del_img_edit_diary)
    LinearLayout mLlDelImgEditDiary;
    @BindView(R.id.iv_all_del_img_edit_diary)
    ImageView mIvAllDelImgEditDiary;
    @BindView(R.id.iv_del_audio_edit_diary)
    ImageView mIvDelAudioEditDiary;
    @BindView(R.id.iv_del_video_edit_diary)
    ImageView mIvDelVideoEditDiary;
    @BindView(R.id.iv_video_cover_edit_diary)
    ImageView mIvVideoCoverEditDiary;
    @BindView(R.id.ll_bg_edit_diary)
    XUILinearLayout mLlBgEditDiary;
    private WeatherBottomSheet mSheet;
    private String mCurrentWeather, mShowDiaryTime;
    private int mLow, mBig;

    /**
     * Static so startActivity can hand the entry over before the activity exists; it must be
     * non-null by onCreate, because initUi dereferences it straight away.
     */
    private static QuickNoteList.DataBean mDiary;
    /**
     * Public and static, so it can be read outside this instance; onCreate resets it to false
     * before editMode flips it.
     */
    public static boolean isEdit;//编辑状态
    /**
     * Disk cache of first-frame bitmaps, keyed by the full video URL passed to getNetVideoBitmap.
     */
    private static final CacheDiskUtils CACHE_DIARY_VIDEO_IMG = CacheDiskUtils.getInstance("cache_diary_video_img");
    /**
     * Images picked in this session and not yet uploaded; set to null after a successful modDiary
     * so they are not sent again.
     */
    private List<MediaBean> mMediaList = null;
    /**
     * Image paths sent with the edit: newly uploaded server paths first, then the values of the
     * adapter's getCloudDelImgMap.
     */
    private String[] mImgpath;
    /**
     * Server paths returned for new images, in the same order as mMediaList, because the uploads
     * run one after another.
     */
    private ArrayList<String> mUploadPath;
    /**
     * Set from the diary's duration string in initUi, or from the recognizer's duration value in
     * onResult; sent as a string by modDiary.
     */
    private int mDuration;
    private String mDiaryTime;
    /**
     * Holds the local recording path until fileUpload replaces it with the uploaded server path,
     * which a successful save clears; delAudio sets it to an empty string.
     */
    private String mAudioFilePath;
    /**
     * Server path of a newly uploaded video, an empty string when an existing video is deleted, or
     * null when there is none.
     */
    private String mVideoUpload;
    /**
     * The picked video, kept between the trim request and the trimmed-file message so videoUpload
     * can reuse its MIME type.
     */
    private MediaBean mVideoMediaBean;
    /**
     * When true, getQuickNotes finishes the screen after the reload instead of redrawing it.
     */
    private boolean isSaveOut = false;//是否保存退出

    /**
     * Launches without intent extras; the entry travels only through the static field.
     */
    public static void startActivity(QuickNoteList.DataBean diary) {
        mDiary = diary;
        ActivityUtils.startActivity(EditDiaryActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_diary);
        // Registered here and unregistered in onDestroy, so gallery and trim messages reach
        // onEvent while the screen is alive.
        EventBus.getDefault().register(this);
        // Views must be bound before initUi and editMode touch them.
        ButterKnife.bind(this);
        isEdit = false;
        setImageViewHead(mIvLeftButtonHead, R.drawable.ic_back, 12, 0, 12, 0, this);
        mTvTextHead.setText("日记详情");
        mTvRightButtonHead.setText("编辑");
        mTvRightButtonHead.setTextColor(Color.parseColor("#FD6E46"));
        mTvRightButtonHead.setVisibility(View.VISIBLE);
        mIvRightButtonHead.setVisibility(View.GONE);
        mLlBgEditDiary.setRadiusAndShadow(QMUIDisplayHelper.dpToPx(10), QMUIDisplayHelper.dpToPx(18), 0.4f);
        // initUi must run before editMode, because editMode reads mImgAdapter, which initUi
        // creates.
        initUi();
        // The header button still reads "编辑" at this point, so this call takes the non-saving
        // branch and opens the screen already in edit mode.
        editMode();
        initFastNote();
        initBtn();
    }


    /**初始化UI*/
    private void initUi() {
        // The server timestamp is parsed once into a short label for display and once into a
        // longer form that includes the year; showTime parses the longer form back.
        mTvTimeEditDiary.setText(KTime.stTimeStr(mDiary.getCreated_at(),Constant.ISO_TIME,"M月d号 HH:mm E"));
        mShowDiaryTime = KTime.stTimeStr(mDiary.getCreated_at(),Constant.ISO_TIME,"yyyy年M月d号 HH:mm E");
        // Besides drawing, updateWeather writes mCurrentWeather, mLow and mBig, which modDiary
        // later sends.
        updateWeather(mDiary.getWeather(), mDiary.getTemp_min(), mDiary.getTemp_max());
        mIvWeatherEditDiary.setImageDrawable(this.getResources().getDrawable(Weather.getWeatherImg(mDiary.getWeather())));
        // An empty or "0" duration hides the audio row; for example "12" shows "12s". A
        // non-numeric string would make parseInt throw NumberFormatException.
        if (!StringUtils.isEmpty(mDiary.getDuration())) {
            mDuration = Integer.parseInt(mDiary.getDuration());
            if (mDuration == 0) {
                mLlAudioFileEditDiary.setVisibility(View.GONE);
            } else {
                mTvAudioTimeEditDiary.setText(mDuration + "s");
            }
        }else{
            mLlAudioFileEditDiary.setVisibility(View.GONE);
        }
        // The location row is shown only when the diary has an area text.
        if (StringUtils.isEmpty(mDiary.getArea())) {
            mLlLocationEditDiary.setVisibility(View.GONE);
        } else {
            mLlLocationEditDiary.setVisibility(View.VISIBLE);
            mTvLocationEditDiary.setText(mDiary.getArea());
        }
        // A stored video path shows the player row and starts loading its cover; without one, the
        // row is hidden.
        if (!StringUtils.isEmpty(mDiary.getVideo_path())) {
            videoUi(mDiary.getVideo_path());
        } else {
            mLlVideoPlayerEditDiary.setVisibility(View.GONE);
        }
        mTvContentEditDiary.setText(mDiary.getContent());
        LogUtils.i("图片加载数量： "+mDiary.getFile_paths());
        // The callback runs when the adapter's select-all state changes. It swaps the select-all
        // icon and stores the drawable id as the view's tag, and while editing it hides the delete
        // bar once no images remain.
        mImgAdapter = new EditDiaryImgAdapter(this, mDiary.getFile_paths(), null, new EditDiaryImgAdapter.OnAllListener() {
            @Override
            public void onAllCall(boolean isAll) {
                if (isAll) {
                    mIvAllDelImgEditDiary.setImageResource(R.drawable.ic_tq_status);
                    mIvAllDelImgEditDiary.setTag(R.drawable.ic_tq_status);
                } else {
                    mIvAllDelImgEditDiary.setImageResource(R.drawable.circle_white);
                    mIvAllDelImgEditDiary.setTag(R.drawable.circle_white);
                }
                if (isEdit) {
                    if (mImgAdapter.getImageUrlList().size() == 0){
                        mLlDelImgEditDiary.setVisibility(View.GONE);
                    } else{
                        mLlDelImgEditDiary.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        mLvImgEditDiary.setAdapter(mImgAdapter);
    }

    /**视频ui*/
    @SuppressLint("NewApi")
    private void videoUi(final String video_path) {
        // Playback is deferred to a tap; only the cover frame loads up front.
        mLlVideoPlayerEditDiary.setVisibility(View.VISIBLE);
        mLlVideoPlayerEditDiary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVideoEditDiary.setVisibility(View.VISIBLE);
                // video_path is a server-relative path appended to the media host, and the
                // resulting URL is routed through the application's proxy before playback.
                String proxyUrl = MomApplication.getProxy().getProxyUrl(System.getProperty("demand.media", "https://diary-media.example") + video_path);
                mVideoEditDiary.setUp(proxyUrl, "", 0, JZMediaSystem.class);//播放
                mVideoEditDiary.startVideo();
            }
        });
        // getNetVideoBitmap can do disk and network I/O, so it runs on a worker thread, and only
        // the resulting bitmap is posted back to the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = getNetVideoBitmap(System.getProperty("demand.media", "https://diary-media.example") + video_path);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If no frame could be read, the bitmap is null and the cover is simply
                        // cleared.
                        mIvVideoCoverEditDiary.setImageBitmap(bitmap);
                    }
                });
            }
        }).start();
    }

    /**获取视频首帧*/
    public  Bitmap getNetVideoBitmap(String videoUrl) {
        // The disk cache is checked first, so the network fetch happens only on a cache miss.
        Bitmap bitmap = CacheDiskStaticUtils.getBitmap(videoUrl, CACHE_DIARY_VIDEO_IMG);
        if (ObjectUtils.isEmpty(bitmap)) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // The overload that takes a header map is the one that accepts a network URL; the
                // map is empty here.
                retriever.setDataSource(videoUrl, new HashMap<String, String>());
                //获得第一帧图片
                bitmap = retriever.getFrameAtTime();
            } catch (RuntimeException e) {
                // An unreachable or unreadable video leaves the bitmap null; the retriever is
                // always released in finally.
                e.printStackTrace();
            } finally {
                try { retriever.release(); } catch (IOException e) { e.printStackTrace(); }
            }
            if (bitmap != null) {
                bitmap = Bitmap.createBitmap(bitmap);
                // The saveTime of 2592000 seconds is 30 × 24 × 3600, so cached covers expire after
                // 30 days.
                CacheDiskStaticUtils.put(videoUrl, bitmap, 2592000, CACHE_DIARY_VIDEO_IMG);
            }
        }
        return bitmap;
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the caller key is set again each time the screen returns to the
        // front, such as after the trim screen closes.
        DyMediaActivity.setRiver("edit_diary_activity");
        TrimVideoActivity.setRiver("edit_diary_activity");
        // mListener was created in initFastNote during onCreate, so it is non-null here; the
        // shared recognizer is pointed back at this screen whenever it becomes visible.
        BaiDuTts.getInstance().setListener(mListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops any voice playback started from the audio row, because the player is a singleton
        // that outlives the activity.
        AudioPlay.getInstance().audioStop();
    }


    /**修改日记图片*/
    private void diaryImageUpload() {
        // The list is reset on each save so paths from an earlier save are not sent again.
        mUploadPath = new ArrayList<>();
        // A null iterator means nothing was picked, and the recursive overload goes straight to
        // building the path array.
        Iterator<MediaBean> iterator = ObjectUtils.isEmpty(mMediaList) ? null : mMediaList.iterator();
        diaryImageUpload(iterator);
    }

    /**修改日记图片*/
    private void diaryImageUpload(final Iterator<MediaBean> iterator) {
        // Recursion ends when there are no images left. Example: two new uploads and a map of
        // three entries give an array of five, with indices 0–1 holding the new paths and 2–4
        // holding the map values in the map's iteration order.
        if (ObjectUtils.isEmpty(iterator) || !iterator.hasNext()) {
            String[] cloudImgPath = new String[mUploadPath.size() + mImgAdapter.getCloudDelImgMap().size()];
            for (int i = 0; i < mUploadPath.size(); i++) {
                cloudImgPath[i] = mUploadPath.get(i);
            }
            List<String> strings = new ArrayList<>();
            for (String value : mImgAdapter.getCloudDelImgMap().values()) {
                strings.add(value);
            }
            for (int i = 0; i < strings.size(); i++) {
                cloudImgPath[mUploadPath.size() + i] = strings.get(i);
            }
            mImgpath = cloudImgPath;
            // modDiary runs only after the last upload callback arrives.
            modDiary();
        } else {
            MediaBean bean = iterator.next();
            // Each callback starts the next upload, so uploads are sequential and mUploadPath
            // keeps the picking order.
            mHttpRequest.tempFileUpload(this, bean.getOriginalPath(), bean.getMimeType(), new OnNetListener() {
                @Override
                public void onBaseMsg(BaseMsg baseMsg) {
                    TempFileUpload tempFileUpload = (TempFileUpload) baseMsg;
                    mUploadPath.add(tempFileUpload.getData().getFile_path());
                    diaryImageUpload(iterator);
                }
            });
        }
    }

    /**修改日记**/
    private void modDiary() {
        String content = mTvContentEditDiary.getText().toString();
        // An empty text is sent as null instead of an empty string.
        if (StringUtils.isEmpty(content)) content = null;
        LogUtils.i("编辑日记 mAudioFilePath  " + mAudioFilePath + "  " + mImgpath + "   " + mMediaList);
        mHttpRequest.quickNoteMod(mDiary.getId(), content, mDuration + "", mAudioFilePath, mImgpath, null, mDiaryTime, mCurrentWeather, mLow, mBig, mVideoUpload, new OnNetListener() {
            @Override
            public void onBaseMsg(BaseMsg baseMsg) {
                ToastUtils.showShort("修改成功");
                // Clearing the picked list before the reload keeps a later save from uploading the
                // same images again, and clearing the sent recording keeps it from being uploaded
                // again as a local file.
                mMediaList = null;
                mAudioFilePath = null;
                getQuickNotes();
            }
        });

    }

    /**修改日记音频, 先上传音频*/
    private void audioUpload(OnNetListener listener) {

        // With no recording, the listener is called synchronously with null, so fileUpload
        // continues without an audio upload.
        if (StringUtils.isEmpty(mAudioFilePath)) {
            listener.onBaseMsg(null);
        } else {
            // The MIME type is built from the file extension, for example "a.wav" gives
            // "audio/wav".
            String extension = FileUtils.getFileExtension(this.mAudioFilePath);
            File file = FileUtils.getFileByPath(this.mAudioFilePath);
            mHttpRequest.tempFileUpload("audio/" + extension, file, listener);
        }
    }

    /**文件上传，先语音，再图片是顺序的*/
    private void fileUpload() {
        // The loading dialog stays up across the whole chain and is dismissed in getQuickNotes
        // after the reload.
        NormalProgressDialog.showLoading(EditDiaryActivity.this, "正在保存数据...", true);
        audioUpload(new OnNetListener() {
            @Override
            public void onBaseMsg(BaseMsg baseMsg) {
                // A non-null message means a recording was uploaded, so the local path is swapped
                // for the server path before modDiary sends it.
                if (!ObjectUtils.isEmpty(baseMsg)) {
                    TempFileUpload tempFileUpload = (TempFileUpload) baseMsg;
                    mAudioFilePath = tempFileUpload.getData().getFile_path();
                }

                // Every branch ends in modDiary: picked images go through the upload chain, and a
                // video-only change or no new media still builds the path array from the adapter's
                // map.
                if (!ObjectUtils.isEmpty(mMediaList) || !ObjectUtils.isEmpty(mVideoUpload)) {
                    if (!ObjectUtils.isEmpty(mMediaList) && mMediaList.size()>0) {
                        diaryImageUpload();
                    } else if (!ObjectUtils.isEmpty(mVideoUpload)){
                        diaryImageUpload();
                    }
                } else {
                    diaryImageUpload();
                }
            }
        });

    }

    private void videoUpload(MediaBean mediaBean) {
        // Only the upload happens here; the new path reaches the server later, when modDiary sends
        // mVideoUpload on save.
        mHttpRequest.tempFileUpload(mediaBean.getMimeType(), new File(mediaBean.getOriginalPath()), new OnNetListener() {
            @Override
            public void onBaseMsg(BaseMsg baseMsg) {
                TempFileUpload tempFileUpload = (TempFileUpload) baseMsg;
                mVideoUpload = tempFileUpload.getData().getFile_path();
                // Setting the diary's video path makes addImage refuse further image picks until
                // the video is deleted.
                mDiary.setVideo_path(mVideoUpload);
                NormalProgressDialog.stopLoading();
                // Closes whatever activity is in front when the upload finishes, then shows the
                // new video on this screen.
                ActivityUtils.getTopActivity().finish();
                videoUi(mVideoUpload);
            }
        });
    }

    /**EventBus选相册发送的消息*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DyMediaMsg dyMediaMsg) {

        // The new selection replaces the previous one, and addImage preselects it, so the picker
        // result is always the full set.
        if (dyMediaMsg.getKey().equals(DyMediaMsg.MSG_EDIT_ADD_IMG)) {
            mMediaList = dyMediaMsg.getMediaResultList();
            mImgAdapter.loadMediaPathList(mMediaList);
        }
        // The picked video is kept in mVideoMediaBean so the later trimmed-file message can reuse
        // it.
        if (dyMediaMsg.getKey().equals(DyMediaMsg.MSG_EDIT_TRIM_VIDEO)) {
            mVideoMediaBean = dyMediaMsg.getResultBean();
            Intent intent = new Intent(this, TrimVideoActivity.class);
            intent.putExtra("videoPath", dyMediaMsg.getResultBean().getOriginalPath());
            startActivityForResult(intent, 100);
        }
        // This requires the trim message to have arrived first, because mVideoMediaBean is set
        // only there; getDirect supplies the trimmed file path.
        if (dyMediaMsg.getKey().equals(DyMediaMsg.MSG_EDIT_ADD_VIDEO)) {
            mVideoMediaBean.setOriginalPath(dyMediaMsg.getDirect());
            videoUpload(mVideoMediaBean);
            LogUtils.i("上传视频信息："+mVideoMediaBean.getOriginalPath());
        }
    }

    @SuppressLint("HandlerLeak")
    private void initFastNote() {

        mListener = new TtsRecogListener(null, new TtsRecogListener.OnResultCall() {
            @Override
            public void onResult(String result, String path, long time, int duration) {
                // duration is in whole seconds, stored and shown as is, as initUi shows a stored
                // duration: 2 gives "2s".
                mDuration = duration;
                int s = duration;
                if (s == 0 && duration != 0) s = 1;
                // The previous recording file is deleted before the new path replaces it.
                if (!StringUtils.isEmpty(mAudioFilePath)) FileUtils.delete(mAudioFilePath);
                mLlAudioFileEditDiary.setVisibility(View.VISIBLE);
                if (isEdit) mIvDelAudioEditDiary.setVisibility(View.VISIBLE);
                mTvAudioTimeEditDiary.setText(s + "s");
                mTvAudioTimeEditDiary.setTextColor(Color.parseColor("#FF7070"));
                LogUtils.i("百度语音输出 " + result);
                // The recognized text replaces the diary text shown on screen.
                mTvContentEditDiary.setText(result);
                // Setting the diary's file path lets editMode show the audio delete icon on the
                // next switch into editing.
                mDiary.setFile_path(path);
                mAudioFilePath = path;
            }

            @Override
            public void onVolume(int volume, int total) {
                // The volume icon updates only while the finger is in the send zone
                // (isAudioInfoState true); for example, a volume of 25 falls into the 21–35 band
                // and shows ic_volume_2.
                if (!isAudioInfoState) return;
                if (volume <= 10) {
                    mIvAudioInfoStatusEditDiary.setImageDrawable(EditDiaryActivity.this.getResources().getDrawable(R.drawable.ic_volume_0));
                } else if (volume > 10 && volume <= 20) {
                    mIvAudioInfoStatusEditDiary.setImageDrawable(EditDiaryActivity.this.getResources().getDrawable(R.drawable.ic_volume_1));
                } else if (volume > 20 && volume <= 35) {
                    mIvAudioInfoStatusEditDiary.setImageDrawable(EditDiaryActivity.this.getResources().getDrawable(R.drawable.ic_volume_2));
                } else if (volume > 35 && volume <= 60) {
                    mIvAudioInfoStatusEditDiary.setImageDrawable(EditDiaryActivity.this.getResources().getDrawable(R.drawable.ic_volume_3));
                } else if (volume > 60 && volume <= 70) {
                    mIvAudioInfoStatusEditDiary.setImageDrawable(EditDiaryActivity.this.getResources().getDrawable(R.drawable.ic_volume_4));
                } else if (volume > 70) {
                    mIvAudioInfoStatusEditDiary.setImageDrawable(EditDiaryActivity.this.getResources().getDrawable(R.drawable.ic_volume_5));
                }
            }
        });
        // Also called from onCreate; setting the touch listener a second time replaces the first
        // one.
        initBtn();
    }

    /**跳转相册选图片*/
    private void addImage() {
        // Without a diary there is nothing to attach media to.
        if (ObjectUtils.isEmpty(mDiary)) {
            ToastUtils.showLong("请先写日记，再添加图片或视频");
            return;
        }
        // When a video is present, the toast is shown and a single-video picker still opens; its
        // result goes through the trim flow via "msg_edit_trim_video".
        if (!StringUtils.isEmpty(mDiary.getVideo_path())) {
            ToastUtils.showLong("已添加视频，不能继续添加视频或图片了");
            DyGalleryFinal.with(this)
                    .video()
                    .radio()
                    .imageLoader(ImageLoaderType.FRESCO)
                    .setUseVideo(true)
                    .subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
                        @Override
                        protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                            EventBus.getDefault().post(new DyMediaMsg(imageRadioResultEvent.getResult(), DyMediaMsg.MSG_EDIT_TRIM_VIDEO));
                        }
                    })
                    .openGallery();
            return;
        }
        int countImg = mDiary.getFile_paths().size();
        if (countImg >= 18) {
            ToastUtils.showLong("每篇日记最多只能添加18张图片");
            return;
        }
        DyGalleryFinal.with(this)
                .hidePreview();
        DyGalleryFinal builder = DyGalleryFinal.with(this)
                .image()
                .multiple();
        // The pick limit is the remaining room, capped at 9: 5 existing images give 13, capped to
        // 9, and 15 existing give 3.
        int imgSize = 18 - mDiary.getFile_paths().size();
        if (imgSize > 9) imgSize = 9;

        if (!ObjectUtils.isEmpty(mMediaList)) {
            builder.selected(mMediaList);
        }
        // The flag is true when the diary already has images or images were picked in this
        // session.
        boolean useVideo = mDiary.getFile_paths().size() > 0;
        if (!ObjectUtils.isEmpty(mMediaList) && mMediaList.size() > 0) {
            useVideo = true;
        }
        builder.maxSize(imgSize)
                .setUseVideo(useVideo)
                .imageLoader(ImageLoaderType.FRESCO)
                .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                    @Override
                    protected void onEvent(ImageMultipleResultEvent multipleResultEvent) throws Exception {
                        EventBus.getDefault().post(new DyMediaMsg(multipleResultEvent.getResult(), DyMediaMsg.MSG_EDIT_ADD_IMG));
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        ToastUtils.showShort("OVER");
                    }
                })
                .openGallery();
    }

    /**按键设置***/
    @SuppressLint("ClickableViewAccessibility")
    private void initBtn() {
        // The three fields persist between events of one gesture; ACTION_DOWN always sets sorting
        // before MOVE or UP read it.
        mVGestureEditDiary.setOnTouchListener(new View.OnTouchListener() {
            boolean isTouch;
            String sorting;
            long time;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // The press must land in the bottom 51dp and within 40dp of the horizontal
                        // centre. At width 1080px and density 3, that strip is x from 420 to 660.
                        if (event.getY() > mVGestureEditDiary.getHeight() - SizeUtils.dp2px(51)) {
                            if (event.getX() > mVGestureEditDiary.getWidth() / 2 - SizeUtils.dp2px(40) && event.getX() < mVGestureEditDiary.getWidth() / 2 + SizeUtils.dp2px(40)) {
                                mLlAudioInfoPanelEditDiary.setVisibility(View.VISIBLE);
                                isTouch = true;
                                time = System.currentTimeMillis();
                                tvAudioState(true);
                                // Recording starts on press, together with the 60-second
                                // countdown.
                                BaiDuTts.getInstance().start();
                                sorting = "add_diary";
                            } else {
                                isTouch = false;
                                sorting = "add_null";
                            }
                        } else {
                            isTouch = false;
                            sorting = "add_null";
                        }
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        if (sorting.equals("add_diary")) {
                            if (event.getY() > mVGestureEditDiary.getHeight() - SizeUtils.dp2px(130)) {
                                audioInfoState(true);
                            } else {
                                audioInfoState(false);
                            }
                        }
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        if (sorting.equals("add_diary")) {
                            mLlAudioInfoPanelEditDiary.setVisibility(View.GONE);
                            // Lifting above the line discards the result; otherwise the hold time
                            // decides in addDiaryModel.
                            if (event.getY() <= mVGestureEditDiary.getHeight() - SizeUtils.dp2px(130)) {
                                mListener.setUseResult(false);
                            } else {
                                time = System.currentTimeMillis() - time;
                                addDiaryModel(time);
                            }
                            tvAudioState(false);
                            // Recognition is stopped after setUseResult, so the listener already
                            // knows whether to keep the result.
                            BaiDuTts.getInstance().stop();
                        }
                        break;
                    }
                }
                // Returning false for presses outside the button leaves the touch unconsumed, so
                // later MOVE and UP events of that gesture are not delivered here.
                return isTouch;
            }
        });
    }

    /**添加日记*/
    private void addDiaryModel(long s) {
        // Holds shorter than 600 ms are treated as accidental and their result is dropped.
        if (s < 600) {
            mListener.setUseResult(false);
        } else {
            mListener.setUseResult(true);
        }
    }

    /**显示天气选择*/
    private void showBottomSheet(String title, int min, int max) {
        // The sheet opens with the current weather values, and the callback writes the chosen ones
        // back through updateWeather.
        mSheet = new WeatherBottomSheet(this, title, min, max, new WeatherBottomSheet.OnWeatherListener() {
            @Override
            public void weatherCall(String title, int min, int max) {
                updateWeather(title, min, max);
            }
        });
        mSheet.show();
    }

    /**设置天气*/
    private void updateWeather(String title, int min, int max) {
        mCurrentWeather = title;
        mLow = min;
        mBig = max;
        mDiary.setWeather(mCurrentWeather);
        // mDiary's weather was just set to title, so an empty title shows "未知天气"; otherwise title
        // 3, 12 shows "title 3℃/12℃".
        if (StringUtils.isEmpty(mDiary.getWeather())) {
            mTvWeatherEditDiary.setText("未知天气");
        } else {
            mTvWeatherEditDiary.setText(mCurrentWeather + " " + mLow + "℃" + "/" + mBig + "℃");
        }
        mIvWeatherEditDiary.setImageDrawable(this.getResources().getDrawable(Weather.getWeatherImg(mCurrentWeather)));
    }

    /**选择时间*/
    private void showTime(final TextView tvTime) {
        // The picker starts from mShowDiaryTime instead of the shown label, because the label has
        // no year to parse.
        long time = StringUtils.isEmpty(tvTime.getText().toString()) ?
                System.currentTimeMillis() : KTime.formatLTime(mShowDiaryTime,"yyyy年M月d号 HH:mm E");
        TimePickerDialog dialogAll = TimePickerDialog.dialogTime(Type.ALL, time,
                new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // Both the year-bearing string and the short label are updated, so a later
                        // picker opens at the chosen time.
                        mShowDiaryTime = TimeUtils.millis2String(millseconds, new SimpleDateFormat("yyyy年M月d号 HH:mm E"));
                        mDiaryTime = TimeUtils.millis2String(millseconds, new SimpleDateFormat(Constant.ISO_TIME));
                        tvTime.setText(TimeUtils.millis2String(millseconds, new SimpleDateFormat("M月d号 HH:mm E")));
                    }
                });
        dialogAll.show(getSupportFragmentManager(), "all");
    }

    /**录音面板*/
    private void audioInfoState(boolean isUp) {
        if (isUp) {
            // Views are rebuilt only when the zone changes, not on every move event; the flag is
            // updated either way for onVolume.
            if (isAudioInfoState != isUp) {
                mTvAudioInfoEditDiary.setText("手指上滑，取消发送");
                mIvAudioInfoEditDiary.setImageDrawable(EditDiaryActivity.this.getResources().getDrawable(R.drawable.ic_audio_info_diary));
                mIvAudioInfoStatusEditDiary.setImageDrawable(EditDiaryActivity.this.getResources().getDrawable(R.drawable.ic_audio_info_status_diary));
                mTvAudioInfoEditDiary.setTextColor(Color.parseColor("#FFA201"));
                mTvAudioInfoTimeEditDiary.setVisibility(View.VISIBLE);
                mTvAudioInfoEditDiary.setBackgroundColor(Color.parseColor("#fffcf8"));
            }
        } else {
            if (isAudioInfoState != isUp) {
                mTvAudioInfoEditDiary.setText("松开手指，取消发送");
                mIvAudioInfoEditDiary.setImageDrawable(EditDiaryActivity.this.getResources().getDrawable(R.drawable.ic_audio_info_diary1));
                mIvAudioInfoStatusEditDiary.setImageDrawable(EditDiaryActivity.this.getResources().getDrawable(R.drawable.ic_audio_back_diary));
                mTvAudioInfoEditDiary.setTextColor(Color.parseColor("#FF7070"));
                mTvAudioInfoTimeEditDiary.setVisibility(View.INVISIBLE);
                mTvAudioInfoEditDiary.setBackgroundColor(Color.parseColor("#fff8f8"));
            }
        }
        isAudioInfoState = isUp;
    }

    /**计时器*/
    private void tvAudioState(boolean isStart) {
        if (!isStart) {
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
        } else {
            // Any running timer is cancelled first, so only one countdown drives the panel.
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
            mTimer = new CountDownTimer(60 * 1000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    int count = (int) (millisUntilFinished / 1000L);
                    // Seconds are zero-padded below 10, so 5 shows "05s"; the count % 60 step
                    // makes 60 show "00s".
                    mTvAudioInfoTimeEditDiary.setText((count % 60 > 9 ? count % 60 : "0" + count % 60) + "s");
                }

                @Override
                public void onFinish() {
                    // Reaching the 60-second limit counts as a 1000 ms hold, so the result is
                    // kept, as with a normal release.
                    addDiaryModel(1 * 1000L);
                    BaiDuTts.getInstance().stop();
                    mLlAudioInfoPanelEditDiary.setVisibility(View.GONE);
                    mTimer = null;
                }
            };
            mTimer.start();
        }
    }

    /**删除音频*/
    private void delAudio() {
        mLlAudioFileEditDiary.setVisibility(View.GONE);
        // An empty path and a zero duration are what modDiary sends once the audio is removed.
        mAudioFilePath = "";
        mDuration = 0;
        mIvDelAudioEditDiary.setVisibility(View.GONE);

    }

    /**删除视频*/
    private void delVideo() {
        mLlVideoPlayerEditDiary.setVisibility(View.GONE);
        // A diary that had no stored video sends null; removing a stored video sends an empty
        // string instead.
        if (StringUtils.isEmpty(mDiary.getVideo_path())) {
            mVideoUpload = null;
        } else {
            mVideoUpload = "";
        }
        // Clearing the diary's video path lets addImage pick images again.
        mDiary.setVideo_path(mVideoUpload);
    }

    /**修改文字*/
    private void modContent() {
        // The dialog opens prefilled with the current text and writes the confirmed text back to
        // the label.
        new EditDiaryTextDialog(this, mTvContentEditDiary.getText().toString(), new EditDiaryTextDialog.ClickListenerInterface() {

            @Override
            public void doSure(String text) {
                mTvContentEditDiary.setText(text);
            }
        }).show();
    }

    /**更新日记*/
    private void getQuickNotes() {
        mHttpRequest.quickNotes(mDiary.getId(), new OnNetListener() {
            @Override
            public void onBaseMsg(BaseMsg baseMsg) {
                // Only these fields are copied from the reloaded entry into the shared mDiary,
                // which initUi then redraws.
                QuickNoteList.DataBean bean = ((QuickNotes) baseMsg).getQuickNote();
                mDiary.setVideo_path(bean.getVideo_path());
                mDiary.setFile_path(bean.getFile_path());
                mDiary.setFile_paths(bean.getFile_paths());
                mDiary.setContent(bean.getContent());
                mDiary.setDuration(bean.getDuration());

                mDiary.setArea(bean.getArea());
                mDiary.setLocation(bean.getLocation());
                mDiary.setWeather(bean.getWeather());
                mDiary.setTemp_min(bean.getTemp_min());
                mDiary.setTemp_max(bean.getTemp_max());
                mDiary.setCreated_at(bean.getCreated_at());

                NormalProgressDialog.stopLoading();
                // Other subscribers are told the diary changed, so they can refresh their own
                // copies.
                EventBus.getDefault().post(new ModDiaryMsgEt());
                // A save started from the exit dialog closes the screen; a save from the header
                // button redraws the screen in view mode.
                if (isSaveOut) {
                    EditDiaryActivity.this.finish();
                } else {
                    initUi();
                }
            }
        });
    }


    @OnClick({R.id.iv_text_edit_diary, R.id.tv_content_edit_diary, R.id.iv_img_edit_diary,
            R.id.iv_weather_edit_diary, R.id.tv_weather_edit_diary, R.id.iv_audio_edit_diary, R.id.iv_time_edit_diary,
            R.id.tv_time_edit_diary, R.id.tv_all_del_img_edit_diary, R.id.iv_all_del_img_edit_diary, R.id.iv_del_img_edit_diary,
            R.id.iv_del_audio_edit_diary, R.id.iv_del_video_edit_diary, R.id.ll_control_edit_diary, R.id.ll_location_edit_diary})
    public void onViewClicked(View view) {
        // Every action in this handler needs edit mode; ids without a case below do nothing once
        // editing.
        if (!isEdit) {
            ToastUtils.showShort("只有在编辑状态下点击才可编辑！");
            return;
        }
        switch (view.getId()) {
            case R.id.iv_text_edit_diary://文本
            case R.id.tv_content_edit_diary://文本
                modContent();
                break;
            case R.id.iv_img_edit_diary://编辑图片
                addImage();
                break;
            case R.id.iv_weather_edit_diary://编辑天气
            case R.id.tv_weather_edit_diary:
                showBottomSheet(mCurrentWeather, mLow, mBig);
                break;
            case R.id.iv_audio_edit_diary://编辑声音
                break;
            case R.id.iv_time_edit_diary:
            case R.id.tv_time_edit_diary://编辑时间
                showTime(mTvTimeEditDiary);
                break;
            case R.id.tv_all_del_img_edit_diary://全选
            case R.id.iv_all_del_img_edit_diary:
                // The icon is switched before allElection runs, and the adapter's callback then
                // sets the icon again from its own state.
                customIVChoice(mIvAllDelImgEditDiary, R.drawable.ic_tq_status, R.drawable.circle_white);
                mImgAdapter.allElection();
                break;
            case R.id.iv_del_img_edit_diary://删除选中
                mImgAdapter.oneClickDel();
                break;
            case R.id.iv_del_audio_edit_diary:
                delAudio();
                break;
            case R.id.iv_del_video_edit_diary:
                delVideo();
                break;
        }

    }

    /**
     * These clicks work in both modes: back, the edit/save toggle, and audio playback.
     */
    @OnClick({R.id.iv_left_button_head, R.id.tv_right_button_head, R.id.ll_audio_file_edit_diary})
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.iv_left_button_head:
                dialogTipsOut();
                break;
            case R.id.tv_right_button_head:
                editMode();
                break;
            case R.id.ll_audio_file_edit_diary://音频
                // The server copy of the diary's audio is played only when there is no current
                // path; otherwise mAudioFilePath is played, which may be a fresh local recording.
                String audio = System.getProperty("demand.media", "https://diary-media.example") + mDiary.getFile_path() + "?x_auth_token=" + HttpRequest.mToken;
                if (StringUtils.isEmpty(mAudioFilePath)) {
                    AudioPlay.getInstance().audioPlay(mIvVoiceStatusEditDiary, audio);
                } else {
                    AudioPlay.getInstance().audioPlay(mIvVoiceStatusEditDiary, mAudioFilePath);
                }
                break;
        }
    }

    /**返回提示*/
    private void dialogTipsOut() {
        // With nothing being edited, the screen closes without asking.
        if (!isEdit) {
            EditDiaryActivity.this.finish();
            return;
        }
        new TipsDialog(this, "取消", "确定", "您还未保存编辑内容\n是否保存", new TipsDialog.ClickListenerInterface() {
            @Override
            public void doSure() {//保存
                // Saving from the dialog sets the flag before editMode, so getQuickNotes finishes
                // the screen once the reload completes.
                isSaveOut = true;
                editMode();
            }

            @Override
            public void doCancel() {//不保存
                isSaveOut = false;
                EditDiaryActivity.this.finish();
            }
        }).show();
    }

    /**视频播放停止*/
    @Override
    public void onBackPressed() {
        // The first back press closes a visible player and resets all Jzvd players; only when the
        // player is hidden does back reach the exit prompt.
        if (mVideoEditDiary.getVisibility() != View.GONE) {
            Jzvd.releaseAllVideos();
            mVideoEditDiary.setVisibility(View.GONE);
        } else {
            dialogTipsOut();
        }
    }

    /**编辑模式*/
    private void editMode() {
        // The button text is the mode state: "保存" means editing is active, and pressing it saves.
        if (mTvRightButtonHead.getText().toString().equals("保存")) {
            mTvRightButtonHead.setText("编辑");
            mLlControlEditDiary.setVisibility(View.GONE);
            mLlDelImgEditDiary.setVisibility(View.GONE);
            mIvDelVideoEditDiary.setVisibility(View.GONE);
            mIvDelAudioEditDiary.setVisibility(View.GONE);
            // isEdit is cleared before the upload starts, so further edit clicks are refused while
            // saving.
            isEdit = false;
            fileUpload();
        } else {
            mTvRightButtonHead.setText("保存");
            mLlControlEditDiary.setVisibility(View.VISIBLE);
            mIvDelVideoEditDiary.setVisibility(View.VISIBLE);
            // The audio delete icon appears only when the diary has an audio file path.
            if (StringUtils.isEmpty(mDiary.getFile_path())) {
                mIvDelAudioEditDiary.setVisibility(View.GONE);
            } else {
                mIvDelAudioEditDiary.setVisibility(View.VISIBLE);
            }
            if (mImgAdapter.getImageUrlList().size() == 0){
                mLlDelImgEditDiary.setVisibility(View.GONE);
            } else {
                mLlDelImgEditDiary.setVisibility(View.VISIBLE);
            }
            isEdit = true;
        }
        // The image list redraws so its items reflect the new mode.
        mImgAdapter.notifyDataSetChanged();
    }

}
