package com.nordafen.demand.android.net;

import com.nordafen.demand.android.util.SPUManager;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Stores the cookies a response sets ("name=value" pairs, without their attributes), so that
 * AddCookiesInterceptor sends them with the next requests.
 */
public class ReceivedCookiesInterceptor implements Interceptor {

    static final String SPU_COOKIE = "spu_cookie";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        List<String> cookies = response.headers("Set-Cookie");
        if (!cookies.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (String cookie : cookies) {
                if (sb.length() > 0) {
                    sb.append("; ");
                }
                sb.append(cookie.split(";")[0]);
            }
            SPUManager.putString(SPU_COOKIE, sb.toString());
        }
        return response;
    }
}
