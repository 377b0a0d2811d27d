package com.nordafen.demand.android.net;

import static com.nordafen.demand.android.StubServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.blankj.utilcode.util.EncryptUtils;
import com.nordafen.demand.android.StubServer;
import com.nordafen.demand.android.net.db.BaseMsg;
import com.nordafen.demand.android.net.db.QuickNoteList;
import com.nordafen.demand.android.net.db.QuickNotes;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {

    private StubServer server;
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
        HttpRequest http = server.signIn("13800000001", EncryptUtils.encryptMD5ToString("secret1"));
        http.quickNoteAdd("今天下雨了", null, null, null, null, "小雨", 5, 12, "杭州", answer::set);
        assertEquals(0, await(answer).getCode());
        http.quickNoteList(null, answer::set);
        QuickNoteList.DataBean note = ((QuickNoteList) await(answer)).getData().get(0);
        assertEquals("今天下雨了", note.getContent());
        http.quickNoteList("下雨", answer::set);
        assertEquals(1, ((QuickNoteList) await(answer)).getData().size());
        http.quickNoteList("晴", answer::set);
        assertEquals(0, ((QuickNoteList) await(answer)).getData().size());

        http.quickNoteMod(note.getId(), "今天放晴了", null, null, null, null, null, null, null, null, null, answer::set);
        await(answer);
        http.quickNotes(note.getId(), answer::set);
        QuickNoteList.DataBean modified = ((QuickNotes) await(answer)).getQuickNote();
        assertEquals("今天放晴了", modified.getContent());
        assertEquals("小雨", modified.getWeather());
        assertEquals(12, modified.getTemp_max());

        http.quickNoteDelete(note.getId(), answer::set);
        await(answer);
        http.quickNoteList(null, answer::set);
        assertEquals(0, ((QuickNoteList) await(answer)).getData().size());
    }

    @Test
    public void staleSessionReachesOnStartLogin() {
        AtomicBoolean asked = new AtomicBoolean();
        HttpRequest http = new HttpRequest(server.url(), 0, "{\"data\":{\"x_auth_token\":\"stale\"}}",
                () -> asked.set(true));
        http.myInfo(null);
        await(asked::get);
    }

    @Test
    public void nonZeroStateFailsTheCall() {
        HttpRequest http = new HttpRequest(server.url(), 0, null, () -> { });
        AtomicReference<Boolean> result = new AtomicReference<>();
        http.login("13800000002", EncryptUtils.encryptMD5ToString("wrong"), (ok, json) -> result.set(ok));
        assertFalse(await(result));
    }
}
