package com.nordafen.demand.android.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.nordafen.demand.android.config.Constant;
import com.nordafen.demand.android.net.HttpRequest;
import com.nordafen.demand.android.net.OnNetListener;
import com.nordafen.demand.android.net.db.BaseMsg;
import com.nordafen.demand.android.net.db.SignIn;
import com.nordafen.demand.android.ui.BaseActivity;
import com.nordafen.demand.android.ui.MainActivity;
import com.nordafen.demand.android.util.SPUManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat's answer to a sign-in or a share. An authorised sign-in code is sent to the diary
 * server, and the sign-in it returns is stored as a password sign-in is; then the list is loaded and
 * the screens above the home list close.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, Constant.APP_ID, false).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (!(resp instanceof SendAuth.Resp) || resp.errCode != BaseResp.ErrCode.ERR_OK) {
            finish();
            return;
        }
        BaseActivity.mHttpRequest.wechatSignIn(((SendAuth.Resp) resp).code, new OnNetListener() {
            @Override
            public void onBaseMsg(BaseMsg baseMsg) {
                if (baseMsg != null) {
                    SignIn signIn = (SignIn) baseMsg;
                    String name = signIn.getData().getMobile();
                    // Another user's cache goes, but not the sign-in flag HttpRequest has just set,
                    // nor the end of the first start.
                    if (!SPUManager.getString("nameUser", "").equals(name)) {
                        SPUManager.clear();
                        HttpRequest.setIsLogin(true);
                        SPUManager.putBoolean("isFirstStartUp", false);
                    }
                    SPUManager.putString("nameUser", name);
                    SPUManager.putString("inIfUser", new Gson().toJson(signIn));
                    BaseActivity.mHttpRequest.quickNoteList(null, new OnNetListener() {
                        @Override
                        public void onBaseMsg(BaseMsg baseMsg) {
                            ActivityUtils.finishToActivity(MainActivity.class, false);
                            finish();
                        }
                    });
                    return;
                }
                finish();
            }
        });
    }
}
