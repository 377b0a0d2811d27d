/*
 * Converts a Retrofit response body into T in two passes: the JSON is first parsed as Result to
 * read its state, and only state 0 lets the adapter parse the same string into T. Any other state
 * throws XblException out of convert, so the call fails instead of returning a value.
 */
package com.nordafen.demand.android.net;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.io.StringReader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class XblGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private static final int SUCCESS = 0;   //成功
    private static final int FAILURE = 1;   //失败
    private static final int SERVER_EXCEPTION = 3;   //服务器异常
    private static final int TOKEN_EXPIRE = 1070;   //token过期
    private static CheckLoginListener mCheckLoginListener;

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    XblGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // The body is read into a String once because it is parsed twice; the finally closes it
        // whether verify throws or not.
        String json = value.string();
        try {
            verify(json);
            return adapter.read(gson.newJsonReader(new StringReader(json)));
        } finally {
            value.close();
        }
    }

    private void verify(String json) {
        LogUtils.i("返回json字符串： " + json);
        Result result = gson.fromJson(json, Result.class);
        int state = result.getState();
        if (state == SUCCESS) {   //请求成功
            return;
        }
        // Example: state 1070 or 3 throws with the server's own msg, while state 1, or any unknown
        // state such as 7, throws the fixed message from the default branch.
        switch (state) {
            case TOKEN_EXPIRE:
                //请求的token过期，需要重新登录
                throw new XblException(result.getMsg());
           case SERVER_EXCEPTION:
                //服务器异常
                throw new XblException(result.getMsg());
            case FAILURE:
                //直接抛出异常，会执行retrofit的onFailure方法，通知主线程请求失败，请稍候重试
            default:
                throw new XblException("infoooo  不清楚什么原因！");
          }

    }


}
