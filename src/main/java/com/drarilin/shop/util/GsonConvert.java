/*
 * Serializes objects to JSON with one shared, thread-safe Gson instance.
 */
package com.drarilin.shop.util;

import com.google.gson.Gson;

/**
 * Object to JSON text with Gson.
 */
public class GsonConvert {

    private static final Gson gson = new Gson();

    public static String toJSONString(Object object) {
        return gson.toJson(object);
    }
}
