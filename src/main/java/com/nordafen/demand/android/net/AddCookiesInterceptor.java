/*
 * Copies each outgoing request, adds the cookie line read from SPUManager and the token in
 * HttpRequest.mToken as headers, and sends the copy on down the chain.
 */
package com.nordafen.demand.android.net;

import com.blankj.utilcode.util.StringUtils;
import com.nordafen.demand.android.util.SPUManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the session with every request: the token of the sign-in and the cookies that
 * ReceivedCookiesInterceptor stored.
 */
public class AddCookiesInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        String cookie = SPUManager.getString(ReceivedCookiesInterceptor.SPU_COOKIE, "");
        // StringUtils.isEmpty treats null and empty alike, so neither header is ever sent empty.
        if (!StringUtils.isEmpty(cookie)) {
            builder.addHeader("Cookie", cookie);
        }
        if (!StringUtils.isEmpty(HttpRequest.mToken)) {
            builder.addHeader("x_auth_token", HttpRequest.mToken);
        }
        return chain.proceed(builder.build());
    }
}
