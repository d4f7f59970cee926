/*
 * Plugs one Gson into Retrofit: for each reply type Retrofit asks about, it looks up Gson's
 * adapter and wraps it in GsonResponseBodyConverterEr, which does the reading. Only response
 * bodies are handled here; no request body converter is overridden.
 */
package com.drarilin.shop.moder.http;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads every reply of the app's own server through GsonResponseBodyConverterEr, which turns a
 * failed returnState into a CustomException.
 */
public class BaseConverterFactory extends Converter.Factory {

    private final Gson gson;

    /**
     * The Gson has default settings, so JSON keys map to field names exactly, with no renaming
     * policy.
     */
    public static BaseConverterFactory create() {
        return new BaseConverterFactory(new Gson());
    }

    private BaseConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Gson caches adapters by type, so looking one up again for each reply type is cheap.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverterEr<>(gson, adapter);
    }
}
