package com.nordafen.demand.android.ui.childcre.gallery;

import android.media.MediaPlayer;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.nordafen.demand.android.config.Constant;

import java.io.IOException;

/**
 * Plays one voice note at a time with MediaPlayer, from a URL or a local path. The ImageView it
 * was started from is dimmed while the note plays, and lit again when it ends (PLAY_COMPLETION),
 * fails (PLAY_ERROR, with a toast) or is stopped.
 */
public class AudioPlay {

    private static AudioPlay sInstance;
    private MediaPlayer mPlayer;
    private ImageView mIcon;

    public static synchronized AudioPlay getInstance() {
        if (sInstance == null) sInstance = new AudioPlay();
        return sInstance;
    }

    public void audioPlay(ImageView icon, String path) {
        audioStop();
        mIcon = icon;
        icon.setAlpha(0.5f);
        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(MediaPlayer::start);
        mPlayer.setOnCompletionListener(mp -> end(Constant.PLAY_COMPLETION));
        mPlayer.setOnErrorListener((mp, what, extra) -> end(Constant.PLAY_ERROR));
        try {
            mPlayer.setDataSource(path);
            mPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            end(Constant.PLAY_ERROR);
        }
    }

    public void audioStop() {
        if (mPlayer == null) return;
        mPlayer.release();
        mPlayer = null;
        mIcon.setAlpha(1f);
    }

    private boolean end(int outcome) {
        audioStop();
        if (outcome == Constant.PLAY_ERROR) ToastUtils.showShort("播放失败");
        return true;
    }
}
