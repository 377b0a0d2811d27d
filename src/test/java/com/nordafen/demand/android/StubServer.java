package com.nordafen.demand.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.nordafen.demand.android.net.HttpRequest;
import com.nordafen.demand.android.net.db.BaseMsg;
import com.nordafen.demand.android.net.db.QuickNoteList;
import com.nordafen.demand.android.ui.BaseActivity;
import com.nordafen.demand.server.DiaryServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import okhttp3.internal.platform.Platform;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

/**
 * The stand-in diary server, started in-process on a free port, which the app's requests
 * (demand.host) and the notes' pictures, audio and video (demand.media) go to, and the waiting
 * that its answers need.
 */
public class StubServer {

    static {
        // OkHttp keeps the JVM's platform (Robolectric's Conscrypt is not the device's); Retrofit
        // takes Android's, so that its callbacks come on the main thread as on a device.
        Platform.get();
        System.setProperty("java.vm.name", "Dalvik");
    }

    public final DiaryServer server;

    public StubServer() throws IOException {
        Utils.init(RuntimeEnvironment.getApplication());
        server = new DiaryServer(0, "stubs/server/medias.json");
        server.start(5000, true);
        System.setProperty("demand.host", url());
        System.setProperty("demand.media", url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getListeningPort();
    }

    public void stop() {
        server.stop();
    }

    /** The body of a GET, with the session of the last sign-in. */
    public String get(String path) throws IOException {
        String url = url() + path + (path.contains("?") ? "&" : "?") + "x_auth_token=" + HttpRequest.mToken;
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The user's notes on the server, newest first. */
    public List<QuickNoteList.DataBean> notes() {
        try {
            return new Gson().fromJson(get("/quick-notes/do/list"), QuickNoteList.class).getData();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The last SMS code sent to the mobile, as the SMS gateway's stand-in tells it. */
    public String smsCode(String mobile) throws IOException {
        return get("/stub/sms-code?mobile=" + mobile);
    }

    /**
     * Signs up an account for the mobile and signs it in through HttpRequest, as the screens do;
     * the request gateway becomes BaseActivity's.
     */
    public HttpRequest signIn(String mobile, String password) throws IOException {
        HttpRequest http = new HttpRequest(url(), 0, null, () -> { });
        AtomicReference<BaseMsg> answer = new AtomicReference<>();
        http.getSmsCode(mobile, answer::set);
        assertEquals(0, await(answer).getCode());
        http.signUp(mobile, password, 1, smsCode(mobile), "小明", answer::set);
        assertEquals(0, await(answer).getCode());
        AtomicReference<Boolean> signedIn = new AtomicReference<>();
        http.login(mobile, password, (result, json) -> signedIn.set(result));
        assertTrue(await(signedIn));
        BaseActivity.mHttpRequest = http;
        return http;
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer in time");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until Picasso has set the view's picture. */
    public static void awaitPicture(ImageView picture) {
        // Picasso hands its results over in batches, 200 ms apart on the looper's clock.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return picture.getDrawable() != null;
        });
    }

    /** Waits until utilcode's ToastUtils shows the text. */
    public static void awaitToast(String text) {
        await(() -> {
            Toast toast = ShadowToast.getLatestToast();
            return toast != null && text.contentEquals(
                    ((TextView) toast.getView().findViewById(android.R.id.message)).getText());
        });
    }

    /** Waits for the value and takes it out of the reference. */
    public static <T> T await(AtomicReference<T> answer) {
        await(() -> answer.get() != null);
        return answer.getAndSet(null);
    }

    /** The microphone gives that many samples of silence; the counter tells how many are left. */
    public static AtomicInteger silence(int samples) {
        AtomicInteger left = new AtomicInteger(samples);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audio, int offset, int size, boolean blocking) {
                int n = Math.min(size, left.get());
                left.addAndGet(-n);
                return n;
            }
        });
        return left;
    }
}
