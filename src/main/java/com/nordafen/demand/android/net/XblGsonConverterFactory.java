/*
 * Gives Retrofit one response converter per requested type, each pairing the shared Gson with the
 * TypeAdapter Gson has for that type. create is the only way to obtain a factory.
 */
package com.nordafen.demand.android.net;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Hands out an XblGsonResponseBodyConverter for every response type.
 */
public class XblGsonConverterFactory extends Converter.Factory {

    private final Gson gson;

    private XblGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static XblGsonConverterFactory create() {
        return new XblGsonConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // TypeToken.get keeps generic arguments, so a type such as List<T> gets the matching
        // adapter.
        return new XblGsonResponseBodyConverter<>(gson, gson.getAdapter(TypeToken.get(type)));
    }
}
