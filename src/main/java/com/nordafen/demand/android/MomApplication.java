/*
 * Builds the process-wide services in onCreate, in this order: it stores the instance, then starts
 * the utilcode helper, Umeng, push registration and the WeChat app registration. Static getters
 * return the instance and a single HttpProxyCacheServer that is built on the first request, and
 * the push agent is reached through the instance.
 */
package com.nordafen.demand.android;

import android.app.Application;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.danikula.videocache.HttpProxyCacheServer;
import com.nordafen.demand.android.config.Constant;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

/**
 * The application: starts utilcode, Umeng (analytics and push) and the WeChat API registration,
 * and hands out the push agent and the video cache proxy.
 */
public class MomApplication extends Application {
    /**
     * Null until onCreate runs, and getApplication and getProxy both read it.
     */
    private static MomApplication mApplication;
    private static HttpProxyCacheServer mProxy;
    private PushAgent mPushAgent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before anything else, so from here on getProxy can build its proxy from this
        // instance.
        mApplication = this;
        Utils.init(this);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        mPushAgent = PushAgent.getInstance(this);
        // The outcome only goes to the log, and this class does not keep the device token.
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                LogUtils.i("push device token " + deviceToken);
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                LogUtils.w("push register failed " + errCode + " " + errDesc);
            }
        });
        WXAPIFactory.createWXAPI(this, Constant.APP_ID, true).registerApp(Constant.APP_ID);
    }

    public static MomApplication getApplication() {
        return mApplication;
    }

    public PushAgent getPushAgent() {
        return mPushAgent;
    }

    /**
     * Synchronized so that two first calls cannot build two proxies; every later call returns the
     * same one.
     */
    public static synchronized HttpProxyCacheServer getProxy() {
        if (mProxy == null) {
            mProxy = new HttpProxyCacheServer(mApplication);
        }
        return mProxy;
    }
}
