/*
 * onCreate reads every track's length with mp4parser to size both bars in milliseconds, then plays
 * the file; a file it cannot read closes the screen with a toast. trim checks the span, pauses
 * playback, shows the loading dialog, cuts on a new thread and posts the result from the main
 * thread. cut snaps the start to a key frame, turns both times into sample indices for each track,
 * and writes the clipped tracks to a file in the cache directory.
 */
package com.nordafen.demand.android.ui.childcre.gallery.trimvideo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.blankj.utilcode.util.ToastUtils;
import com.nordafen.demand.android.R;
import com.nordafen.demand.android.ui.BaseActivity;
import com.nordafen.demand.android.ui.childcre.gallery.DyMediaMsg;
import com.nordafen.demand.android.ui.childcre.gallery.trimvideo.helper.ToolbarHelper;
import com.nordafen.demand.android.ui.childcre.gallery.trimvideo.view.NormalProgressDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.mp4parser.muxer.tracks.ClippedTrack;

/**
 * Trims the video of the "videoPath" extra: it plays it, the two bars pick the span to keep, and
 * 完成 cuts that span (from the key frame at or before its start) into a new MP4, whose path is
 * posted for the river set by setRiver. The loading dialog and this screen stay until the
 * uploader closes them.
 */
public class TrimVideoActivity extends BaseActivity {
    /**
     * Static, so it holds across instances until set again; it only chooses which DyMediaMsg key
     * the result carries.
     */
    private static String river;

    private String mVideoPath;
    private VideoView mVideoView;
    private SeekBar mSbStartTrim;
    private SeekBar mSbEndTrim;
    private TextView mTvSpanTrim;

    public static void setRiver(String river) {
        TrimVideoActivity.river = river;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trim_video);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ToolbarHelper toolbarHelper = new ToolbarHelper(toolbar, getSupportActionBar());
        toolbarHelper.setTitle("剪辑视频");
        toolbarHelper.setMenuTitle("完成", v -> trim());
        mVideoView = findViewById(R.id.vv_trim_video);
        mSbStartTrim = findViewById(R.id.sb_start_trim_video);
        mSbEndTrim = findViewById(R.id.sb_end_trim_video);
        mTvSpanTrim = findViewById(R.id.tv_span_trim_video);

        mVideoPath = getIntent().getStringExtra("videoPath");
        long duration = 0;
        try {
            for (Track track : MovieCreator.build(mVideoPath).getTracks()) {
                // A track's duration is in its own timescale units, so 90000 units at 30000 a
                // second gives 90000 × 1000 / 30000 = 3000 ms. The longest track sets the bar
                // range.
                duration = Math.max(duration, track.getDuration() * 1000 / track.getTrackMetaData().getTimescale());
            }
        } catch (IOException e) {
            ToastUtils.showShort("无法读取该视频");
            finish();
            return;
        }
        SeekBar.OnSeekBarChangeListener spanListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Both bars share this listener, so the label always shows the current start and
                // end in seconds; progress 1500 and 4200 reads 1.5s - 4.2s.
                mTvSpanTrim.setText(String.format("%.1fs - %.1fs", mSbStartTrim.getProgress() / 1000f, mSbEndTrim.getProgress() / 1000f));
                if (fromUser) {
                    // Only user drags move the video; changes made in code, like the end bar's
                    // setProgress below, only refresh the label.
                    mVideoView.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        mSbStartTrim.setOnSeekBarChangeListener(spanListener);
        mSbEndTrim.setOnSeekBarChangeListener(spanListener);
        // Bars count milliseconds. Max is set before the end bar's progress, since progress is
        // clamped to the max in force. The start bar stays at 0.
        mSbStartTrim.setMax((int) duration);
        mSbEndTrim.setMax((int) duration);
        mSbEndTrim.setProgress((int) duration);
        mVideoView.setVideoPath(mVideoPath);
        mVideoView.start();
    }

    private void trim() {
        double start = mSbStartTrim.getProgress() / 1000.0;
        double end = mSbEndTrim.getProgress() / 1000.0;
        // Equal or reversed positions are refused before any work starts.
        if (end <= start) {
            ToastUtils.showShort("结束时间要晚于开始时间");
            return;
        }
        mVideoView.pause();
        NormalProgressDialog.showLoading(this, "正在剪辑视频", false);
        // A timestamped name keeps each trim in its own file.
        File out = new File(getCacheDir(), "trim_" + System.currentTimeMillis() + ".mp4");
        // Chosen on the main thread before the worker starts, from the river value at the time of
        // the tap.
        String key = "edit_diary_activity".equals(river) ? DyMediaMsg.MSG_EDIT_ADD_VIDEO : DyMediaMsg.MSG_ADD_VIDEO;
        new Thread(() -> {
            try {
                cut(mVideoPath, out, start, end);
                runOnUiThread(() -> EventBus.getDefault().post(new DyMediaMsg(out.getPath(), key)));
            } catch (IOException e) {
                runOnUiThread(() -> {
                    // On failure the dialog is closed here and the screen stays open for another
                    // try.
                    NormalProgressDialog.stopLoading();
                    ToastUtils.showShort("剪辑失败");
                });
            }
        }).start();
    }

    private static void cut(String src, File out, double start, double end) throws IOException {
        Movie movie = MovieCreator.build(src);
        List<Track> tracks = movie.getTracks();
        // The original tracks stay in the local list while the movie is emptied, so only the
        // clipped versions get written.
        movie.setTracks(new ArrayList<>());
        for (Track track : tracks) {
            // A track that lists sync samples moves start back to its key frame at or before
            // start; tracks without that list leave start as it is. Start carries over between
            // tracks, so with several such tracks each one may pull it further back.
            if (track.getSyncSamples() != null && track.getSyncSamples().length > 0) {
                start = keyFrameAtOrBefore(track, start);
            }
        }
        for (Track track : tracks) {
            // Start and end become sample indices per track, so each track is cut at the same
            // times on its own sample grid.
            movie.addTrack(new ClippedTrack(track, sampleAt(track, start), sampleAt(track, end)));
        }
        // try-with-resources closes the file even when building the MP4 throws.
        try (FileOutputStream fos = new FileOutputStream(out)) {
            new DefaultMp4Builder().build(movie).writeContainer(fos.getChannel());
        }
    }

    /** The time of the last sync sample (numbered from 1) that starts at or before time. */
    private static double keyFrameAtOrBefore(Track track, double time) {
        long[] sync = track.getSyncSamples();
        long[] durations = track.getSampleDurations();
        double t = 0;
        double key = 0;
        // Walks the samples in order, summing their durations into start times, and stops at the
        // first sample that starts after time. With timescale 1000, samples 500 long and sync
        // samples 1 and 5, time 2.3 records sample 1 at 0.0 and sample 5 at 2.0. It then reaches
        // 2.5 and returns 2.0.
        for (int i = 0, s = 0; i < durations.length && t <= time; i++) {
            if (s < sync.length && sync[s] == i + 1) {
                key = t;
                s++;
            }
            t += (double) durations[i] / track.getTrackMetaData().getTimescale();
        }
        return key;
    }

    /** The index of the first sample that starts at or after time. */
    private static long sampleAt(Track track, double time) {
        long[] durations = track.getSampleDurations();
        double t = 0;
        int i = 0;
        // With the same samples, time 2.0 stops with t at 2.0 and returns 4, the zero-based sample
        // starting there; 2.3 returns 5. A time past the last sample returns the sample count.
        while (i < durations.length && t < time) {
            t += (double) durations[i++] / track.getTrackMetaData().getTimescale();
        }
        return i;
    }
}
