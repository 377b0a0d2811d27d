/*
 * Serves a small fixed video from a local NanoHTTPD server and checks MomApplication's proxy. The
 * first lookup returns the URL unchanged. Once caching has run, the lookup returns a file: URI
 * whose file holds exactly the served bytes.
 */
package com.nordafen.demand.android;

import static com.nordafen.demand.android.StubServer.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.net.Uri;

import fi.iki.elonen.NanoHTTPD;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MomApplicationTest {

    @Test
    public void proxyHandsBackTheLocalCopyOnceCached() throws Exception {
        byte[] video = {0, 0, 0, 8, 'f', 't', 'y', 'p'};
        // Port 0 lets the system pick a free port, which getListeningPort reports.
        NanoHTTPD server = new NanoHTTPD("127.0.0.1", 0) {
            @Override
            public Response serve(IHTTPSession session) {
                return newFixedLengthResponse(Response.Status.OK, "video/mp4", new ByteArrayInputStream(video), video.length);
            }
        };
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getListeningPort() + "/v/clip.mp4";
            // Before anything is cached, the proxy hands back the remote URL itself.
            assertEquals(url, MomApplication.getProxy().getProxyUrl(url));
            // await keeps idling the main looper, so the proxy's caching can finish; it fails
            // after ten seconds.
            await(() -> MomApplication.getProxy().getProxyUrl(url).startsWith("file:"));
            File copy = new File(Uri.parse(MomApplication.getProxy().getProxyUrl(url)).getPath());
            assertArrayEquals(video, Files.readAllBytes(copy.toPath()));
        } finally {
            server.stop();
        }
    }
}
