/*
 * The diary list: one row a note, with its time, the day's weather and temperatures, the city,
 * the text, and, when the note has them, the audio button, the pictures and the video. A tap on
 * the audio button goes to OnDiaryAudioListener; a tap on the video asks MainActivity to play it;
 * a tap on the text opens the note in EditDiaryActivity.
 */
package com.nordafen.demand.android.ui.childcre.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.nordafen.demand.android.R;
import com.nordafen.demand.android.config.Constant;
import com.nordafen.demand.android.net.db.QuickNoteList;
import com.nordafen.demand.android.ui.childcre.gallery.trimvideo.PlayVideoMsgEt;
import com.nordafen.demand.android.ui.childcre.gallery.trimvideo.location.Weather;
import com.nordafen.demand.android.util.KTime;

import org.greenrobot.eventbus.EventBus;

/**
 * Reads the count and each row from noteList.getData() on every call, so what the list shows is
 * whatever that returns at the time.
 */
public class DiaryAdapter extends BaseAdapter {

    private Context mContext;
    private QuickNoteList mNoteList;
    private OnDiaryAudioListener mAudioListener;

    public DiaryAdapter(Context context, QuickNoteList noteList, OnDiaryAudioListener audioListener) {
        mContext = context;
        mNoteList = noteList;
        mAudioListener = audioListener;
    }

    @Override
    public int getCount() {
        return mNoteList.getData().size();
    }

    @Override
    public QuickNoteList.DataBean getItem(int position) {
        return mNoteList.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when notes are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row is reused as it is, so every part below is set again, including listeners
        // and visibility, to drop all trace of the note it showed before.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.view_diary_item, parent, false);
        }
        // Final so the click listeners below act on this row's note. created_at is parsed with
        // Constant.ISO_TIME and shown as year, month, day, hour and minute. With weather "Sunny",
        // min 3 and max 12, the weather text reads "Sunny 3°/12°". With no weather the text is
        // empty, but the icon still comes from Weather.getWeatherImg.
        final QuickNoteList.DataBean data = getItem(position);
        ((TextView) view.findViewById(R.id.tv_time_diary_item)).setText(
                KTime.stTimeStr(data.getCreated_at(), Constant.ISO_TIME, "yyyy年MM月dd日 HH:mm"));
        ((ImageView) view.findViewById(R.id.iv_weather_diary_item)).setImageResource(Weather.getWeatherImg(data.getWeather()));
        ((TextView) view.findViewById(R.id.tv_weather_diary_item)).setText(StringUtils.isEmpty(data.getWeather()) ? ""
                : data.getWeather() + " " + data.getTemp_min() + "°/" + data.getTemp_max() + "°");
        ((TextView) view.findViewById(R.id.tv_area_diary_item)).setText(data.getArea());
        TextView content = view.findViewById(R.id.tv_content_diary_item);
        content.setText(data.getContent());
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditDiaryActivity.startActivity(data);
            }
        });

        final ImageView audio = view.findViewById(R.id.iv_audio_diary_item);
        // Hidden when file_path is empty, yet the listener below is still set; the button is
        // passed along with the note so the listener can act on this row's view.
        audio.setVisibility(StringUtils.isEmpty(data.getFile_path()) ? View.GONE : View.VISIBLE);
        audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAudioListener.onAudioPlay(audio, data);
            }
        });

        // The picture rows go straight into the row, which a list inside a list item could not
        // measure.
        LinearLayout images = view.findViewById(R.id.ll_img_diary_item);
        // Cleared first because a recycled row still holds the previous note's pictures.
        images.removeAllViews();
        if (!ObjectUtils.isEmpty(data.getFile_paths()) || !ObjectUtils.isEmpty(data.getMedia_file_paths())) {
            // A throwaway DiaryImgAdapter builds the picture views, one per position, added in
            // order; nothing recycles them, so each bind builds them all again.
            DiaryImgAdapter imgAdapter = new DiaryImgAdapter(mContext, data.getFile_paths(), data.getMedia_file_paths());
            for (int i = 0; i < imgAdapter.getCount(); i++) {
                images.addView(imgAdapter.getView(i, null, images));
            }
        }

        View video = view.findViewById(R.id.iv_video_diary_item);
        video.setVisibility(StringUtils.isEmpty(data.getVideo_path()) ? View.GONE : View.VISIBLE);
        video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The video is not played here; its path is posted on EventBus with MSG_ET_MAIN as
                // the key, for whichever receiver matches that key.
                EventBus.getDefault().post(new PlayVideoMsgEt(data.getVideo_path(), PlayVideoMsgEt.MSG_ET_MAIN));
            }
        });
        return view;
    }

    public interface OnDiaryAudioListener {

        /**
         * Called on a tap of the audio button, with that button and its row's note.
         */
        void onAudioPlay(ImageView iv, QuickNoteList.DataBean data);
    }
}
