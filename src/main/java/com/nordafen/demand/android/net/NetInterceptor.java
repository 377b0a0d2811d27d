package com.nordafen.demand.android.net;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Watches every response for an expired session (HTTP 401, state TOKEN_EXPIRE) and then asks the
 * listener, on the main thread, to open the sign-in.
 */
public class NetInterceptor implements Interceptor {

    private final CheckLoginListener mListener;

    public NetInterceptor(CheckLoginListener listener) {
        mListener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.code() == 401 && mListener != null) {
            new Handler(Looper.getMainLooper()).post(mListener::onStartLogin);
        }
        return response;
    }

    /**
     * The platform's TLS with its own trusted certificates.
     */
    public static SSLSocketFactory getSSLSocketFactory() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, null, null);
            return context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
