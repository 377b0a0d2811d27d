package com.nordafen.demand.android.ui;

import static com.nordafen.demand.android.StubServer.await;
import static com.nordafen.demand.android.StubServer.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.nordafen.demand.android.R;
import com.nordafen.demand.android.StubServer;
import com.nordafen.demand.android.net.HttpRequest;
import com.nordafen.demand.android.util.SPUManager;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start and the sign-in screens against the stand-in server: MainActivity reads its host from
 * the system property demand.host.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAndSignInTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = new StubServer();
        System.setProperty("demand.host", server.url());
        BaseActivity.mHttpRequest = null;
        SPUManager.clear();
    }

    @After
    public void tearDown() {
        server.stop();
        BaseActivity.mHttpRequest = null;
    }

    /** The screen MainActivity opens, once the server has refused the list to no session. */
    private Intent startWithoutSession() {
        BaseActivity.mHttpRequest = null;
        MainActivity main = buildActivity(MainActivity.class).setup().get();
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void startOpensSignUpFirstThenSignInAndSignedInShowsTheNotes() throws Exception {
        assertEquals(RegisterActivity.class.getName(), startWithoutSession().getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), startWithoutSession().getComponent().getClassName());

        HttpRequest http = server.signIn("13800000021", "pass");
        AtomicReference<Object> added = new AtomicReference<>();
        http.quickNoteAdd("早上跑步", null, null, null, null, "晴", null, null, "杭州市", added::set);
        await(added);
        MainActivity main = buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.lv_diary);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        TextView content = list.getAdapter().getView(1, null, list).findViewById(R.id.tv_content_diary_item);
        assertEquals("早上跑步", content.getText().toString());
    }
}
