/*
 * Robolectric tests of the account setup screens against a StubServer signed in as one user. Each
 * test builds a screen, fills its fields through the public view fields, clicks submit and waits
 * with await until the screen shows the request is done. The result is then read back from the
 * server, either through the user-info request or the server's stored feedback list, rather than
 * from the screen. The last test checks that empty input changes nothing on the server.
 */
package com.nordafen.demand.android.ui.setup;

import static com.nordafen.demand.android.StubServer.await;
import static com.nordafen.demand.android.StubServer.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.nordafen.demand.android.R;
import com.nordafen.demand.android.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SetupScreensTest {

    /**
     * Request path whose reply holds the signed-in user's profile, used to read back name and
     * mobile.
     */
    private static final String MY_INFO = "/users/my-info/do/get";

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server per test, signed in before any screen is built, so each screen finds a
        // logged-in user.
        server = new StubServer();
        server.signIn("13800000011", "pass");
    }

    @After
    public void tearDown() {
        // Stopped after every test, pass or fail, so no server outlives its test.
        server.stop();
    }

    @Test
    public void nameIsChangedOnTheServer() throws Exception {
        ModifyUserNameActivity screen = buildActivity(ModifyUserNameActivity.class).setup().get();
        screen.mEtModifyUserName.setText("小红");
        screen.findViewById(R.id.tv_submission_user_name).performClick();
        // The screen finishing is taken as the sign that the server took the new name.
        await(screen::isFinishing);
        assertTrue(server.get(MY_INFO).contains("\"name\":\"小红\""));
    }

    @Test
    public void feedbackIsStored() {
        FeedbacksActivity screen = buildActivity(FeedbacksActivity.class).setup().get();
        screen.mEtContentFeedbacks.setText("希望能导出日记");
        screen.findViewById(R.id.tv_submit_feedbacks).performClick();
        // The cleared input field marks a finished submission.
        await(() -> screen.mEtContentFeedbacks.getText().length() == 0);
        assertEquals("希望能导出日记", server.server.feedbacks.get(0).get("content").getAsString());
    }

    @Test
    public void phoneIsVerifiedThenRebound() throws Exception {
        BindCellPhoneActivity verify = buildActivity(BindCellPhoneActivity.class).setup().get();
        verify.mEtPhoneBindCell.setText("13800000011");
        verify.mTvObainCodeBindCell.performClick();
        // The countdown text beginning "还剩" shows the code request was answered, so the server has
        // a code for this number to hand back.
        await(() -> verify.mTvObainCodeBindCell.getText().toString().startsWith("还剩"));
        verify.mEtCodeBindCell.setText(server.smsCode("13800000011"));
        verify.findViewById(R.id.tv_next_step_bind_cell).performClick();
        await(verify::isFinishing);
        // Verifying the current phone leads to ChangeMobileActivity; it is built from the recorded
        // intent so it gets the same extras.
        Intent next = shadowOf(verify).getNextStartedActivity();
        assertEquals(ChangeMobileActivity.class.getName(), next.getComponent().getClassName());

        ChangeMobileActivity change = buildActivity(ChangeMobileActivity.class, next).setup().get();
        change.mEtPhoneBindCell.setText("13900000012");
        change.mTvObainCodeBindCell.performClick();
        await(() -> change.mTvObainCodeBindCell.getText().toString().startsWith("还剩"));
        change.mEtCodeBindCell.setText(server.smsCode("13900000012"));
        change.mTvNextStepBindCell.performClick();
        await(change::isFinishing);
        assertTrue(server.get(MY_INFO).contains("\"mobile\":\"13900000012\""));
    }

    @Test
    public void emptyInputIsRefused() throws Exception {
        FeedbacksActivity feedbacks = buildActivity(FeedbacksActivity.class).setup().get();
        feedbacks.findViewById(R.id.tv_submit_feedbacks).performClick();
        awaitToast("请输入要反馈的内容");

        ChangeMobileActivity change = buildActivity(ChangeMobileActivity.class).setup().get();
        change.mTvObainCodeBindCell.performClick();
        awaitToast("手机号码不能为空！");

        ModifyUserNameActivity modify = buildActivity(ModifyUserNameActivity.class).setup().get();
        modify.findViewById(R.id.tv_submission_user_name).performClick();
        awaitToast("网络访问失败");
        assertFalse(modify.isFinishing());
        assertTrue(server.get(MY_INFO).contains("\"name\":\"小明\""));
        assertTrue(server.server.feedbacks.isEmpty());
    }
}
