/*
 * Drives BaiDuTts through Robolectric's shadow microphone and speech recogniser. A
 * TtsRecogListener collects its handler codes, results and volumes into the test's fields. The
 * test records twice. The first result is discarded, and the test waits until the audio folder is
 * empty. The second is kept and must give one result with the spoken text, a time no earlier than
 * its start, a duration of 2, a loudest volume above 60, and a file whose first eleven bits are
 * set, as an MP3 frame header begins.
 */
package com.nordafen.demand.android.baidu;

import static com.nordafen.demand.android.StubServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.speech.SpeechRecognizer;

import com.nordafen.demand.android.config.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class BaiDuTtsTest {

    private final List<Integer> codes = new ArrayList<>();
    private final List<Object[]> results = new ArrayList<>();
    private final AtomicInteger loudest = new AtomicInteger();
    /**
     * The handler runs on the main looper, so codes are only recorded while await idles that
     * looper.
     */
    private final TtsRecogListener listener = new TtsRecogListener(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            codes.add(msg.what);
        }
    }, new TtsRecogListener.OnResultCall() {
        @Override
        public void onResult(String text, String path, long time, int duration) {
            results.add(new Object[]{text, path, time, duration});
        }

        @Override
        public void onVolume(int volume, int total) {
            // Keeps the highest volume reported across both recordings.
            loudest.accumulateAndGet(volume, Math::max);
        }
    });

    @Test
    public void aKeptRecordingGivesItsTextAndAnMp3() throws Exception {
        BaiDuTts.getInstance().setListener(listener);
        File folder = new File(Constant.AUDIO_FILE_PATH);
        record(false, "不要了");
        await(() -> folder.list().length == 0);
        long before = System.currentTimeMillis();
        record(true, "今天天气很好");
        await(() -> !results.isEmpty());

        // One code over both recordings means the discarded one posted nothing to the handler.
        assertEquals(Arrays.asList(Constant.RECORD_SUCCESS), codes);
        assertEquals(1, results.size());
        Object[] result = results.get(0);
        assertEquals("今天天气很好", result[0]);
        assertTrue((long) result[2] >= before);
        // 1.5 s of samples is expected to report a duration of 2.
        assertEquals(2, result[3]);
        assertTrue(loudest.get() > 60);
        byte[] head = new byte[2];
        try (FileInputStream in = new FileInputStream((String) result[1])) {
            assertEquals(2, in.read(head));
        }
        assertTrue(head[0] == (byte) 0xFF && (head[1] & 0xE0) == 0xE0);
    }

    /** Speaks 1.5 s of a 440 Hz tone into the microphone, then lets the recogniser hear text. */
    private void record(boolean use, String text) {
        // 24000 samples at the 16000 per second used by the sine formula make 1.5 s of sound.
        AtomicInteger left = new AtomicInteger(24000);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audio, int offset, int size, boolean blocking) {
                int n = Math.min(size, left.get());
                for (int i = 0; i < n; i++) {
                    // The phase comes from the overall sample index (24000 - left + i), so the
                    // tone continues smoothly across reads; 8000 is the peak amplitude.
                    audio[offset + i] = (short) (8000 * Math.sin((24000 - left.get() + i) * 2 * Math.PI * 440 / 16000));
                }
                left.addAndGet(-n);
                return n;
            }
        });
        BaiDuTts.getInstance().start();
        // All samples must be read before stopping, or the recording would be shorter than 1.5 s.
        await(() -> left.get() == 0);
        // Set before stop, so it decides whether this recording's result is kept or dropped.
        listener.setUseResult(use);
        BaiDuTts.getInstance().stop();
        Bundle heard = new Bundle();
        heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(text)));
        // The text reaches the listener only through the latest shadow recogniser, after recording
        // has stopped.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard);
    }
}
