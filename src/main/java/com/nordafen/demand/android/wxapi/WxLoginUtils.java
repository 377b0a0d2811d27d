/*
 * Registers the app with WeChat under Constant.APP_ID and sends an authorisation request for the
 * user-info scope. The state string travels with the request, and WeChat returns it in its answer.
 */
package com.nordafen.demand.android.wxapi;

import android.app.Activity;

import com.nordafen.demand.android.config.Constant;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Asks WeChat to authorise the sign-in; WeChat answers WXEntryActivity with the code.
 */
public class WxLoginUtils {

    public static void wxLogin(Activity activity) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, Constant.APP_ID, false);
        api.registerApp(Constant.APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "diary_wx_login";
        api.sendReq(req);
    }
}
