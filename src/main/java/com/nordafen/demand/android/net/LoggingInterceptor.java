/*
 * OkHttp interceptor that logs each request and its response, times the exchange, and shows a
 * toast with the server message when the status is 400 or 401. The response is read only through a
 * peeked copy, so the body reaches the caller unconsumed.
 */
package com.nordafen.demand.android.net;

import android.view.Gravity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.nordafen.demand.android.net.db.BaseMsg;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // Taken before the request is sent so the response log can report the elapsed time.
        long t1 = System.nanoTime();
        if ("POST".equals(request.method())) {
            StringBuilder sb = new StringBuilder();
            // Only form-encoded POST bodies are logged; JSON or multipart POST bodies produce no
            // request log line.
            if (request.body() instanceof FormBody) {
                FormBody body = (FormBody) request.body();
                // Builds one name=value line per form field, with the value of a field named
                // password replaced by ***.
                for (int i = 0; i < body.size(); i++) {
                    //密码不写入日志
                    sb.append(body.encodedName(i)).append("=")
                            .append("password".equals(body.encodedName(i)) ? "***" : body.encodedValue(i))
                            .append("\n");
                }
                LogUtils.i("loghttp  " + String.format("发送请求  666  %s  %ntime:%s %nRequestParams:\n%s",
                        request.url(), t1, sb.toString()));

                if (sb.length() > 0) {
                    sb.delete(sb.length() - 1, sb.length());
                }
            }
        }else {
            // For application interceptors OkHttp has no connection yet, so this may print null.
            LogUtils.i("loghttp  " + String.format("发送请求 %s on %s%n%s",
                    request.url(), chain.connection(), request.headers()));
        }

        Response response = chain.proceed(request);
        long t2 = System.nanoTime();

        // Copies at most 1 MiB of the body for logging, leaving the original stream intact for the
        // caller; larger bodies are cut off in the log only.
        ResponseBody peekBody = response.peekBody(1024 * 1024);
        int code = response.code();
        //正确的响应body数据
        String body = peekBody.string();
        // Nanoseconds are divided by 1e6 for milliseconds, e.g. 12,345,678 ns prints as 12.3ms.
        LogUtils.i("loghttp  " + String.format("接收响应: [%s] code:%s %n返回json:【%s】 %.1fms %n",
                response.request().url(), response.code(), body, (t2 - t1) / 1e6d)
        );
        // On 400 or 401 the server message, if the body is JSON, is shown as a toast, yet the
        // response is still returned unchanged to the caller.
        if (code == 400 || code == 401) {
            //票据失效
            BaseMsg baseMsg = null;
            try {
                baseMsg = new Gson().fromJson(body,BaseMsg.class);
            } catch (JsonSyntaxException e) {
                // not JSON, e.g. a proxy's HTML error page: no toast
            }
            if (baseMsg != null) {
                ToastUtils.getDefaultMaker().setGravity(Gravity.TOP,0,350);
                ToastUtils.showLong(baseMsg.getMsg());
            }
        }

        return response;
    }


}
