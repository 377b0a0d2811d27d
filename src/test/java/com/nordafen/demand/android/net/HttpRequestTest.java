/*
 * Drives HttpRequest against a local StubServer started fresh for each test. One test runs a note
 * through add, list, search, modify, read and delete, and checks what each call returns. Others
 * check that a stale token and a non-JSON 401 page both reach the sign-in callback, and that a
 * refused login reports false. The last test writes download bodies to disk through DownloadUtil.
 * Answers from the asynchronous calls are read through StubServer.await.
 */
package com.nordafen.demand.android.net;

import static com.nordafen.demand.android.StubServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.blankj.utilcode.util.EncryptUtils;
import com.nordafen.demand.android.StubServer;
import com.nordafen.demand.android.net.db.BaseMsg;
import com.nordafen.demand.android.net.db.QuickNoteList;
import com.nordafen.demand.android.net.db.QuickNotes;
import com.nordafen.demand.android.net.util.DownloadUtil;

import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {

    /**
     * Built in setUp and stopped in tearDown, so no session or note carries over from one test to
     * the next.
     */
    private StubServer server;
    /**
     * Shared by every call in a test as the callback target; each await reads the answer the
     * latest call set.
     */
    private final AtomicReference<BaseMsg> answer = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        server = new StubServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void signUpSignInAndNoteLifecycle() throws Exception {
        // The account's password is the MD5 hex digest of the plain word, the same form the login
        // call takes.
        HttpRequest http = server.signIn("13800000001", EncryptUtils.encryptMD5ToString("secret1"));
        // The arguments after the content are weather, low and high temperature and area, so this
        // note is 小雨, 5 to 12 degrees, in 杭州.
        http.quickNoteAdd("今天下雨了", null, null, null, null, "小雨", 5, 12, "杭州", answer::set);
        // Code 0 is the success answer; any other code fails here before the list is read.
        assertEquals(0, await(answer).getCode());
        http.quickNoteList(null, answer::set);
        QuickNoteList.DataBean note = ((QuickNoteList) await(answer)).getData().get(0);
        assertEquals("今天下雨了", note.getContent());
        // The search word 下雨 occurs in the content and matches one note, while 晴 matches none, so
        // the filter goes by content.
        http.quickNoteList("下雨", answer::set);
        assertEquals(1, ((QuickNoteList) await(answer)).getData().size());
        http.quickNoteList("晴", answer::set);
        assertEquals(0, ((QuickNoteList) await(answer)).getData().size());

        // Only the content is given and every other field is null. The read-back below checks that
        // null leaves the stored weather and high temperature as they were.
        http.quickNoteMod(note.getId(), "今天放晴了", null, null, null, null, null, null, null, null, null, answer::set);
        await(answer);
        http.quickNotes(note.getId(), answer::set);
        QuickNoteList.DataBean modified = ((QuickNotes) await(answer)).getQuickNote();
        assertEquals("今天放晴了", modified.getContent());
        assertEquals("小雨", modified.getWeather());
        assertEquals(12, modified.getTemp_max());

        // The list is empty again after the delete, so the delete takes effect on the server and
        // does not just hide the note.
        http.quickNoteDelete(note.getId(), answer::set);
        await(answer);
        http.quickNoteList(null, answer::set);
        assertEquals(0, ((QuickNoteList) await(answer)).getData().size());
    }

    @Test
    public void staleSessionReachesOnStartLogin() {
        AtomicBoolean asked = new AtomicBoolean();
        // The stored sign-in answer carries a token the server never issued, so myInfo is refused
        // and the test waits for the last argument to run.
        HttpRequest http = new HttpRequest(server.url(), 0, "{\"data\":{\"x_auth_token\":\"stale\"}}",
                () -> asked.set(true));
        http.myInfo(null);
        await(asked::get);
    }

    @Test
    public void nonZeroStateFailsTheCall() {
        // No stored sign-in, and a callback that does nothing, since this test only watches the
        // login result.
        HttpRequest http = new HttpRequest(server.url(), 0, null, () -> { });
        AtomicReference<Boolean> result = new AtomicReference<>();
        // This number was never signed up with the stub, so the server answers with a non-zero
        // state and the callback must get false.
        http.login("13800000002", EncryptUtils.encryptMD5ToString("wrong"), (ok, json) -> result.set(ok));
        assertFalse(await(result));
    }

    @Test
    public void anHtmlRefusalStillReachesOnStartLogin() throws Exception {
        // Port 0 lets NanoHTTPD pick any free port. Every request gets a 401 with an HTML body
        // instead of the app's JSON.
        NanoHTTPD proxy = new NanoHTTPD(0) {
            @Override
            public Response serve(IHTTPSession session) {
                return newFixedLengthResponse(Response.Status.UNAUTHORIZED, "text/html", "<html>401</html>");
            }
        };
        // The first argument is the socket read timeout in milliseconds; true runs the server on a
        // daemon thread.
        proxy.start(5000, true);
        AtomicBoolean asked = new AtomicBoolean();
        try {
            // Even with a body that is not JSON, the refusal must still run the sign-in callback.
            new HttpRequest("http://127.0.0.1:" + proxy.getListeningPort(), 0, null, () -> asked.set(true)).myInfo(null);
            await(asked::get);
        } finally {
            proxy.stop();
        }
    }

    @Test
    public void downloadsReportTheirEndAndFailures() {
        // Records each listener call in order, so the assert below can check that a single finish
        // call came and no failure.
        List<String> told = new ArrayList<>();
        DownloadListener listener = new DownloadListener() {
            public void onStart() { }
            public void onProgress(int currentLength) { }
            public void onFinish(String localPath) { told.add("finish " + localPath); }
            public void onBaseMsg(BaseMsg baseMsg) { }
            public void onFailure(String errorInfo) { told.add("failure " + errorInfo); }
        };
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "a.mp3");
        ResponseBody body = ResponseBody.create(MediaType.parse("audio/mpeg"), "12345");
        // A successful five-byte body must produce exactly one onFinish with the target path and a
        // five-byte file.
        new DownloadUtil().writeFile2Disk(Response.success(body), file.getPath(), listener);
        assertEquals(List.of("finish " + file.getPath()), told);
        assertEquals(5, file.length());

        body = ResponseBody.create(MediaType.parse("audio/mpeg"), "12345");
        // The target lies below a regular file, so no folder can be made there; the write returns
        // false even with no listener given.
        assertFalse(new DownloadUtil().writeResponseBodyToDisk(body, file.getPath() + "/no/such/dir", null));
    }
}
