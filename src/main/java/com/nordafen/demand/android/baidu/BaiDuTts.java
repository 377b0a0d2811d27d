/*
 * Runs one voice input as two paths that start and stop together: the platform recogniser, which
 * reports to the listener, and a background thread that reads the microphone and encodes what it
 * hears to a file. Each start makes a fresh stop flag for its own thread. setListener has to be
 * called before start, because start calls the listener at once.
 */
package com.nordafen.demand.android.baidu;

import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.nordafen.demand.android.config.Constant;
import com.nordafen.demand.android.cpp.LameMp3;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Voice input on the platform: while a finger holds the strip, SpeechRecognizer turns the speech
 * into text and AudioRecord records it, 16 kHz mono, encoded by LameMp3 as it comes into an MP3
 * under Constant.AUDIO_FILE_PATH. Both reach the listener on the main thread.
 */
public class BaiDuTts {

    private static final int RATE = 16000;
    private static BaiDuTts sInstance;

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private TtsRecogListener mListener;
    private SpeechRecognizer mRecognizer;
    /** Set while a recording runs; each recording thread watches its own. */
    private AtomicBoolean mRecording;

    public static synchronized BaiDuTts getInstance() {
        if (sInstance == null) sInstance = new BaiDuTts();
        return sInstance;
    }

    public void setListener(TtsRecogListener listener) {
        mListener = listener;
    }

    public void start() {
        if (mRecording != null) return;
        // The thread keeps this local flag, so stop can null the field and a new start can begin
        // without reviving the old thread.
        AtomicBoolean recording = mRecording = new AtomicBoolean(true);
        long time = System.currentTimeMillis();
        mListener.onStart(time);
        // Made once and reused until destroy.
        if (mRecognizer == null) mRecognizer = SpeechRecognizer.createSpeechRecognizer(Utils.getApp());
        mRecognizer.setRecognitionListener(mListener);
        mRecognizer.startListening(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM));
        new Thread(() -> record(recording, Constant.AUDIO_FILE_PATH + time + ".mp3")).start();
    }

    public void stop() {
        if (mRecording == null) return;
        // Ends the loop after the current read; the thread then flushes the encoder and reports.
        mRecording.set(false);
        mRecording = null;
        mRecognizer.stopListening();
    }

    public void destroy() {
        stop();
        if (mRecognizer != null) mRecognizer.destroy();
        mRecognizer = null;
    }

    /**
     * Runs on its own thread until stop, one at a time (LameMp3's stream encoder is single); hands
     * the listener the path, "" if nothing was heard, null if recording failed.
     */
    private synchronized void record(AtomicBoolean recording, String path) {
        // At least 100 ms of audio: 16000 / 10 samples times 2 bytes is 3200 bytes, so pcm holds
        // 1600 samples.
        int size = Math.max(AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), RATE / 10 * 2);
        short[] pcm = new short[size / 2];
        // 7200 bytes plus 1.25 bytes per sample: for 1600 samples that is 9200 bytes, the room
        // given to each encode and to the final flush.
        byte[] mp3 = new byte[7200 + pcm.length * 5 / 4];
        long samples = 0;
        String result = null;
        AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
        new File(path).getParentFile().mkdirs();
        LameMp3.lameInit(1, RATE, RATE, 32, 5);
        try (OutputStream out = new FileOutputStream(path)) {
            recorder.startRecording();
            while (recording.get()) {
                int n = recorder.read(pcm, 0, pcm.length);
                // A negative count is an error code and ends the recording as failed; a count of
                // zero just reads again.
                if (n < 0) throw new IOException("AudioRecord.read " + n);
                if (n == 0) continue;
                samples += n;
                out.write(mp3, 0, LameMp3.lameEncode(pcm, null, n, mp3));
                double sum = 0;
                // Each square is at most 32768 squared, about 1.07e9, which still fits in an int.
                for (int i = 0; i < n; i++) sum += pcm[i] * pcm[i];
                // Decibels of the mean square, offset by 1 so that silence gives 0: samples of 100
                // give a mean square of 10000 and a volume of 40, and full scale gives about 90.
                int volume = (int) (10 * Math.log10(1 + sum / n));
                mMain.post(() -> mListener.onVolume(volume));
            }
            out.write(mp3, 0, LameMp3.lameFlush(mp3));
            result = samples == 0 ? "" : path;
        } catch (IOException | IllegalStateException e) {
            LogUtils.e(e);
        } finally {
            recorder.release();
            LameMp3.lameClose();
        }
        if (result == null || result.isEmpty()) new File(path).delete();
        String audio = result;
        // Seconds are rounded up: 24000 samples give 2, and no samples give 0.
        int seconds = (int) ((samples + RATE - 1) / RATE);
        mMain.post(() -> mListener.onAudio(audio, seconds));
    }
}
