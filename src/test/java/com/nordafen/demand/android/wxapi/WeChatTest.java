/*
 * Robolectric tests of the WeChat sign-in entry screen and of sharing a page to WeChat. The
 * sign-in test points the app's shared HttpRequest at a StubServer and feeds WXEntryActivity
 * answers made by weChatAnswer, first with a code, then with an empty one. It checks what lands in
 * SPUManager and on the server. The share test opens ShareDialog, clicks the friend button and
 * reads the intent the SDK starts toward WeChat's package.
 */
package com.nordafen.demand.android.wxapi;

import static com.nordafen.demand.android.StubServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.nordafen.demand.android.R;
import com.nordafen.demand.android.StubServer;
import com.nordafen.demand.android.net.HttpRequest;
import com.nordafen.demand.android.ui.BaseActivity;
import com.nordafen.demand.android.ui.menu.ShareDialog;
import com.nordafen.demand.android.util.SPUManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * WeChat itself is not here: the tests send WXEntryActivity the answer WeChat would send, and
 * install a package under WeChat's name for the SDK to find.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatTest {

    /** WeChat's answer to a sign-in request, as its SDK reads it. */
    public static Intent weChatAnswer(String code) {
        // The sign-in response is written into the bundle as the SDK's own Resp type, so the code
        // reaches WXEntryActivity the way the SDK reads it back.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp";
        // Besides the response, the intent carries the message fields the SDK checks on arrival.
        // The checksum comes from the SDK's own routine over the same content, version and
        // package, so the check passes.
        return new Intent().putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", 1);
    }

    @Test
    public void weChatCodeSignsInAndRefusedCodeStoresNothing() throws Exception {
        StubServer server = new StubServer();
        try {
            // BaseActivity's static HttpRequest is replaced so WXEntryActivity's requests go to
            // the stub server.
            BaseActivity.mHttpRequest = new HttpRequest(server.url(), 0, null, () -> { });
            // A non-empty code is expected to log in: the login flag set, the stored user holding
            // the token HttpRequest now has, and the server profile carrying the WeChat user name.
            WXEntryActivity entry = buildActivity(WXEntryActivity.class, weChatAnswer("wx-code-1")).setup().get();
            await(entry::isFinishing);
            assertTrue(SPUManager.getBoolean("spu_isLogin", false));
            assertTrue(SPUManager.getString("inIfUser", "").contains(HttpRequest.mToken));
            assertTrue(server.get("/users/my-info/do/get").contains("微信用户"));

            // Stored values are cleared so the refused answer below is judged from an empty store.
            SPUManager.clear();
            // An empty code still finishes the screen but must leave no stored user.
            WXEntryActivity refused = buildActivity(WXEntryActivity.class, weChatAnswer("")).setup().get();
            await(refused::isFinishing);
            assertEquals("", SPUManager.getString("inIfUser", ""));
        } finally {
            server.stop();
        }
    }

    @Test
    public void sharingHandsWeChatThePage() {
        // An installed package under WeChat's name lets the SDK treat WeChat as present and start
        // it.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        AppCompatActivity screen = buildActivity(AppCompatActivity.class).setup().get();
        // Only doFriend does anything, so the test clicks the friend button.
        new ShareDialog(new ShareDialog.ClickListenerInterface() {
            @Override
            public void doCircle() {
            }

            @Override
            public void doFriend() {
                WxShareUtils.shareWeb(true, "YOUR_WECHAT_APP_ID", "https://share.example", "迪漫", "",
                        android.graphics.BitmapFactory.decodeResource(screen.getResources(), R.drawable.ic_share_menu));
            }
        }).show(screen.getSupportFragmentManager(), "dialog");
        // Runs the dialog transaction now, so the fragment and its view exist for the lookup
        // below.
        screen.getSupportFragmentManager().executePendingTransactions();
        screen.getSupportFragmentManager().findFragmentByTag("dialog").getView()
                .findViewById(R.id.tv_friend_share).performClick();
        // The share goes out as an intent to WeChat's package, carrying the page URL and scene 0
        // for the friend button.
        Intent toWeChat = shadowOf(screen.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        assertEquals("https://share.example", toWeChat.getStringExtra("_wxwebpageobject_webpageUrl"));
        assertEquals(0, toWeChat.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
    }
}
