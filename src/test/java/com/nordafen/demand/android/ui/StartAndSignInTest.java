/*
 * Runs the start, sign-up, sign-in, password-reset and WeChat flows through the real activities
 * against a StubServer. Each test begins with no HttpRequest and empty SPUManager storage, so
 * MainActivity builds its own client and finds no session. The tests drive the screens by setting
 * their fields and tapping views. They then wait for the screen to finish, for the next started
 * activity, or for a toast. Every MainActivity started through startMain is kept so tearDown can
 * take it down.
 */
package com.nordafen.demand.android.ui;

import static com.nordafen.demand.android.StubServer.await;
import static com.nordafen.demand.android.StubServer.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.EncryptUtils;
import com.nordafen.demand.android.R;
import com.nordafen.demand.android.StubServer;
import com.nordafen.demand.android.net.HttpRequest;
import com.nordafen.demand.android.util.SPUManager;
import com.nordafen.demand.android.wxapi.WXEntryActivity;
import com.nordafen.demand.android.wxapi.WeChatTest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start and the sign-in screens against the stand-in server: MainActivity reads its host from
 * the system property demand.host.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAndSignInTest {

    /**
     * A fresh server per test, so accounts, sessions and SMS codes never leak between tests.
     */
    private StubServer server;
    /**
     * Controllers of every MainActivity started here, which tearDown must take through pause, stop
     * and destroy.
     */
    private final List<ActivityController<MainActivity>> mains = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new StubServer();
        // The shared client is cleared so the activity under test builds its own against the
        // stub's host.
        BaseActivity.mHttpRequest = null;
        // Clears the stored session, login flag and first-start flag, so each test starts as a
        // first run.
        SPUManager.clear();
    }

    @After
    public void tearDown() {
        // Their EventBus subscriptions end with them.
        mains.forEach(main -> main.pause().stop().destroy());
        // The server stops only after the activities, and the static client is cleared so the next
        // test class does not reuse a client pointed at a stopped server.
        server.stop();
        BaseActivity.mHttpRequest = null;
    }

    /** The screen MainActivity opens, once the server has refused the list to no session. */
    private Intent startWithoutSession() {
        // Cleared each time so MainActivity builds a new client with no token, which the server
        // refuses.
        BaseActivity.mHttpRequest = null;
        MainActivity main = startMain();
        // The start happens after the refused list call comes back on a network thread, so the
        // test polls for it instead of reading it at once.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void startOpensSignUpFirstThenSignInAndSignedInShowsTheNotes() throws Exception {
        // On the first start with no session, MainActivity opens the sign-up screen. The second
        // call, with the first-start flag now stored, opens the sign-in screen.
        assertEquals(RegisterActivity.class.getName(), startWithoutSession().getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), startWithoutSession().getComponent().getClassName());

        // Signs the account in through the stub, and adds one note under that session, which
        // MainActivity will then load.
        HttpRequest http = server.signIn("13800000021", "pass");
        AtomicReference<Object> added = new AtomicReference<>();
        http.quickNoteAdd("早上跑步", null, null, null, null, "晴", null, null, "杭州市", added::set);
        await(added);
        MainActivity main = startMain();
        ListView list = main.findViewById(R.id.lv_diary);
        // The adapter shows two rows for the single note, and the note is the row at index 1.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        TextView content = list.getAdapter().getView(1, null, list).findViewById(R.id.tv_content_diary_item);
        assertEquals("早上跑步", content.getText().toString());
    }

    private MainActivity startMain() {
        mains.add(buildActivity(MainActivity.class).setup());
        return mains.get(mains.size() - 1).get();
    }

    /** Taps a view and lets ButterKnife's click debounce re-arm. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Asks the screen's SMS code and reads it from the gateway once the count-down runs. */
    private String code(TextView getCode, String mobile) throws Exception {
        tap(getCode);
        // The button text starting with 还剩 marks the running count-down, which only starts once
        // the code request has gone out, so the gateway now holds a code for this number.
        await(() -> getCode.getText().toString().startsWith("还剩"));
        return server.smsCode(mobile);
    }

    @Test
    public void forgottenPasswordIsResetThenSignsIn() throws Exception {
        server.signIn("13800000022", "pass");
        LoginActivity login = buildActivity(LoginActivity.class).setup().get();
        // The forgotten-password link starts ChangePassActivity, which is built from that very
        // intent so any extras it carries are kept.
        tap(login.mTvForgetPasswordLogin);
        ChangePassActivity reset = buildActivity(ChangePassActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        // The reset screen opened this way shows 密码找回 as its header.
        assertEquals("密码找回", reset.mTvTextHead.getText().toString());
        reset.mEtMobileChange.setText("13800000022");
        reset.mEtCodeChange.setText(code(reset.mTvCodeChange, "13800000022"));
        reset.mEtPassChange.setText("newpass");
        reset.mEtAgainPassChange.setText("newpass");
        tap(reset.findViewById(R.id.tv_submission_change));
        // A successful reset finishes the reset screen.
        await(reset::isFinishing);
        // The reset closes the screens down to MainActivity and opens a new sign-in screen.
        assertTrue(login.isFinishing());
        // The fresh sign-in screen comes from the intent the reset screen started.
        login = buildActivity(LoginActivity.class, shadowOf(reset).getNextStartedActivity()).setup().get();
        login.mEtNameUserLogin.setText("13800000022");
        login.mEtPasswordUserLogon.setText("newpass");
        tap(login.mTvLogin);
        await(login::isFinishing);
        // A successful sign-in stores the user name, a sign-in answer holding the current static
        // token, and the login flag.
        assertEquals("13800000022", SPUManager.getString("nameUser", ""));
        assertTrue(SPUManager.getString("inIfUser", "").contains(HttpRequest.mToken));
        assertTrue(SPUManager.getBoolean("spu_isLogin", false));
    }

    @Test
    public void smsCodeSignsIn() throws Exception {
        server.signIn("13800000023", "pass");
        LoginActivity login = buildActivity(LoginActivity.class).setup().get();
        // Switches the sign-in screen from password to SMS code, so the login tap sends the code
        // instead of a password.
        tap(login.mTvReplaceLogin);
        login.mEtNameUserLogin.setText("13800000023");
        login.mEtCodeLogin.setText(code(login.mTvGetCodeLogin, "13800000023"));
        tap(login.mTvLogin);
        await(login::isFinishing);
        assertTrue(SPUManager.getString("inIfUser", "").contains(HttpRequest.mToken));
    }

    @Test
    public void weChatSignInClosesTheSignInScreenOverTheNotes() throws Exception {
        // A package named com.tencent.mm makes the app see WeChat as installed, which the WeChat
        // sign-in button needs.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        // Starts a MainActivity with no session, which leaves the shared client in
        // BaseActivity.mHttpRequest for the calls below.
        startWithoutSession();
        AtomicReference<Object> answer = new AtomicReference<>();
        // Signs in once with this WeChat code through the client, so the account and the note
        // below exist before the screen flow uses the same code.
        BaseActivity.mHttpRequest.wechatSignIn("wx-code-2", answer::set);
        await(answer);
        BaseActivity.mHttpRequest.quickNoteAdd("微信里记的", null, null, null, null, "晴", null, null, "杭州市", answer::set);
        await(answer);
        LoginActivity login = buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.iv_weixin_login));
        Intent toWeChat = shadowOf(login.getApplication()).getNextStartedActivity();
        // The intent sent to WeChat asks for the snsapi_userinfo scope.
        assertEquals("snsapi_userinfo", toWeChat.getStringExtra("_wxapi_sendauth_req_scope"));
        // WeChat's reply with the same code arrives at WXEntryActivity, which signs in, stores the
        // session and closes the sign-in screen.
        WXEntryActivity entry = buildActivity(WXEntryActivity.class, WeChatTest.weChatAnswer("wx-code-2")).setup().get();
        await(entry::isFinishing);
        assertTrue(login.isFinishing());
        assertTrue(SPUManager.getString("inIfUser", "").contains(HttpRequest.mToken));
        // A WeChat sign-in also clears the first-start flag.
        assertFalse(SPUManager.getBoolean("isFirstStartUp", true));
        // The MainActivity started first reloads its list after the sign-in and then shows the
        // note.
        ListView list = mains.get(0).get().findViewById(R.id.lv_diary);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
    }

    @Test
    public void sessionEndAfterTheFirstSignInOpensOneSignInScreen() throws Exception {
        // The account holds the MD5 digest of pass, while the screen is given the plain word, so
        // the sign-in below only passes if the screen hashes what is typed.
        server.signIn("13800000026", EncryptUtils.encryptMD5ToString("pass"));
        LoginActivity login = buildActivity(LoginActivity.class).setup().get();
        login.mEtNameUserLogin.setText("13800000026");
        login.mEtPasswordUserLogon.setText("pass");
        tap(login.mTvLogin);
        await(login::isFinishing);
        // The server forgets the session, and the app starts again with it: three requests are refused.
        server.stop();
        server = new StubServer();
        BaseActivity.mHttpRequest = null;
        MainActivity main = startMain();
        // Waits until no OkHttp call is running, then drains the main looper, so every refusal has
        // reached its callback before the started activities are counted.
        await(() -> HttpRequest.mHttpClient.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Of the refused requests, only one may open a sign-in screen; the null after it shows no
        // second one was started.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void signUpWithTheUserTerms() throws Exception {
        // A client with no stored sign-in and a do-nothing callback, set before the screen is
        // built so the screen uses it.
        BaseActivity.mHttpRequest = new HttpRequest(server.url(), 0, null, () -> { });
        RegisterActivity register = buildActivity(RegisterActivity.class).setup().get();
        Spanned clause = (Spanned) register.mTvClauseRegister.getText();
        // The first clickable span in the terms line opens the terms dialog.
        clause.getSpans(0, clause.length(), ClickableSpan.class)[0].onClick(register.mTvClauseRegister);
        Dialog terms = ShadowDialog.getLatestDialog();
        TextView title = terms.findViewById(R.id.tv_name_clause_dialog);
        // The dialog's title only reads 用户协议 once its text has loaded, so the test polls for it.
        await(() -> "用户协议".contentEquals(title.getText()));
        tap(terms.findViewById(R.id.tv_sure_clause_dialog));
        assertTrue(!terms.isShowing());

        register.mEtMobileRegister.setText("13800000024");
        register.mEtCodeRegister.setText(code(register.mTvGetCodeRegister, "13800000024"));
        register.mEtPasswordRegister.setText("pass24");
        register.mEtAgainPassRegister.setText("pass24");
        tap(register.findViewById(R.id.tv_register));
        await(register::isFinishing);
        AtomicReference<Boolean> signedIn = new AtomicReference<>();
        // A sign-in with the MD5 of the new password succeeding proves that the sign-up stored the
        // account.
        BaseActivity.mHttpRequest.login("13800000024", EncryptUtils.encryptMD5ToString("pass24"), (ok, json) -> signedIn.set(ok));
        assertTrue(await(signedIn));
    }

    @Test
    public void screensRefuseWhatTheyCheck() {
        // Each check below fails on the screen before any request, so this client only needs to
        // exist.
        BaseActivity.mHttpRequest = new HttpRequest(server.url(), 0, null, () -> { });
        LoginActivity login = buildActivity(LoginActivity.class).setup().get();
        tap(login.mTvLogin);
        awaitToast("用户名或密码输入不正确");
        // A seven-digit number counts as malformed, so the sign-in and code taps toast just as an
        // empty form does.
        login.mEtNameUserLogin.setText("1380000");
        login.mEtPasswordUserLogon.setText("pass");
        tap(login.mTvLogin);
        awaitToast("用户名或密码输入不正确");
        tap(login.mTvGetCodeLogin);
        awaitToast("请填写真确的手机号码！");

        RegisterActivity register = buildActivity(RegisterActivity.class).setup().get();
        tap(register.findViewById(R.id.tv_register));
        awaitToast("内容填写错误!");
        register.mEtMobileRegister.setText("13800000025");
        register.mEtCodeRegister.setText("123456");
        register.mEtPasswordRegister.setText("pass1");
        register.mEtAgainPassRegister.setText("pass2");
        tap(register.findViewById(R.id.tv_register));
        awaitToast("两次密码不一致！");
        // The callback throws if it ever runs, so the refusal must stop at the toast.
        ClauseDialog terms = new ClauseDialog(register, "terms_pravicy", agreed -> { throw new AssertionError(); });
        terms.show();
        // After a tap on the agree mark the terms count as not agreed, so the sure tap only
        // toasts.
        tap(terms.mIvAgreeClauseDialog);
        tap(terms.mTvSureClauseDialog);
        awaitToast("您须同意协议才能注册账号！");

        ChangePassActivity reset = buildActivity(ChangePassActivity.class).setup().get();
        tap(reset.findViewById(R.id.tv_submission_change));
        awaitToast("内容填写错误!");
        // An empty number stops the code request with its own toast, apart from the empty-form
        // toast above.
        reset.mEtMobileChange.setText("");
        tap(reset.mTvCodeChange);
        awaitToast("手机号码不能为空！");
    }
}
