/*
 * Builds a web-page message with a title, a description and a thumbnail, and sends it through a
 * WeChat API registered under the given appId. isFriend picks a chat session over the timeline.
 */
package com.nordafen.demand.android.wxapi;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.Utils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a web page through WeChat, to a friend or to the timeline.
 */
public class WxShareUtils {

    public static void shareWeb(boolean isFriend, String appId, String webUrl, String title,
                                String description, Bitmap thumb) {
        // Built on the application context from Utils, so no activity is needed, though Utils must
        // already be initialised.
        IWXAPI api = WXAPIFactory.createWXAPI(Utils.getApp(), appId, false);
        api.registerApp(appId);
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = webUrl;
        WXMediaMessage msg = new WXMediaMessage(page);
        msg.title = title;
        msg.description = description;
        // WeChat refuses thumbnails over 32 KB.
        msg.setThumbImage(Bitmap.createScaledBitmap(thumb, 120, 120, true));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time makes each transaction distinct, so WeChat's answer, which echoes it,
        // can be matched to its request.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = isFriend ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }
}
