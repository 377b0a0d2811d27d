package com.nordafen.demand.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.nordafen.demand.server.DiaryServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/**
 * The stand-in diary server, started in-process on a free port, and the waiting that its
 * answers need.
 */
public class StubServer {

    public final DiaryServer server;

    public StubServer() throws IOException {
        Utils.init(RuntimeEnvironment.getApplication());
        server = new DiaryServer(0, "stubs/server/medias.json");
        server.start(5000, true);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getListeningPort();
    }

    public void stop() {
        server.stop();
    }

    /** The last SMS code sent to the mobile, as the SMS gateway's stand-in tells it. */
    public String smsCode(String mobile) throws IOException {
        try (InputStream in = new URL(url() + "/stub/sms-code?mobile=" + mobile).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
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

    /** Waits for the value and takes it out of the reference. */
    public static <T> T await(AtomicReference<T> answer) {
        await(() -> answer.get() != null);
        return answer.getAndSet(null);
    }
}
