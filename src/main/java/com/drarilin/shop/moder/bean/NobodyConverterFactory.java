/*
 * Retrofit converter factory that answers the NoBodyEntity reply type with a converter that drops
 * the body. For any other type it returns null, which makes Retrofit ask the next registered
 * factory. That is why it must come before the general parser.
 */
package com.drarilin.shop.moder.bean;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Added first to every Retrofit builder. A reply declared as NoBodyEntity is not parsed (its body
 * may be empty) and gives null; every other type is left to the next converter factory.
 */
public class NobodyConverterFactory extends Converter.Factory {

    public static NobodyConverterFactory create() {
        return new NobodyConverterFactory();
    }

    /**
     * The constructor is private, so instances come only from create().
     */
    private NobodyConverterFactory() {
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Only an exact type match; a generic wrapper around NoBodyEntity or a subclass of it
        // falls through to the next factory.
        if (NoBodyEntity.class.equals(type)) {
            return new Converter<ResponseBody, NoBodyEntity>() {
                @Override
                public NoBodyEntity convert(ResponseBody value) {
                    // Closing releases the response even though nothing is read; without it, the
                    // connection would be left open.
                    value.close();
                    return null;
                }
            };
        }
        return null;
    }
}
