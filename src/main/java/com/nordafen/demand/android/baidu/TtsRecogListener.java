package com.nordafen.demand.android.baidu;

import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

import com.nordafen.demand.android.config.Constant;

import java.io.File;
import java.util.ArrayList;

/**
 * Joins the recogniser's text with the MP3 that BaiDuTts recorded beside it, whichever comes
 * first, and hands both to OnResultCall when the result is to be used; the Handler, if any, gets
 * Constant's RECORD_* codes. Everything runs on the main thread.
 */
public class TtsRecogListener implements RecognitionListener {

    public interface OnResultCall {
        /** duration is in whole seconds, rounded up. */
        void onResult(String text, String localAudioPath, long time, int duration);

        void onVolume(int volume, int total);
    }

    private final Handler mHandler;
    private final OnResultCall mCall;
    private boolean mUseResult = true;
    private String mText;
    private String mPath;
    private long mTime;
    private int mDuration;

    public TtsRecogListener(Handler handler, OnResultCall call) {
        mHandler = handler;
        mCall = call;
    }

    public void setUseResult(boolean useResult) {
        mUseResult = useResult;
    }

    void onStart(long time) {
        mText = null;
        mPath = null;
        mTime = time;
    }

    void onVolume(int volume) {
        mCall.onVolume(volume, 100);
    }

    /** A null path means the recording failed; an empty one that it held no sound. */
    void onAudio(String path, int duration) {
        if (path == null || path.isEmpty()) {
            send(path == null ? Constant.RECORD_FAIL : Constant.RECORD_TOO_SHORT);
            return;
        }
        mPath = path;
        mDuration = duration;
        deliver();
    }

    private void deliver() {
        if (mText == null || mPath == null) return;
        if (mUseResult) {
            mCall.onResult(mText, mPath, mTime, mDuration);
            send(Constant.RECORD_SUCCESS);
        } else {
            new File(mPath).delete();
        }
        mText = null;
        mPath = null;
    }

    private void send(int what) {
        if (mHandler != null) mHandler.sendEmptyMessage(what);
    }

    @Override
    public void onResults(Bundle results) {
        ArrayList<String> texts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        mText = texts == null || texts.isEmpty() ? "" : texts.get(0);
        deliver();
    }

    @Override
    public void onError(int error) {
        send(Constant.RECORD_FAIL);
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
