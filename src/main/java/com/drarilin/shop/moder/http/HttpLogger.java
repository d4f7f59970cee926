/*
 * Each log line from OkHttp's logging interceptor goes unchanged to LogUtils.d, one call per line.
 */
package com.drarilin.shop.moder.http;

import com.drarilin.shop.util.LogUtils;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Sends the OkHttp request and response log (debug builds only) to the app log.
 */
public class HttpLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        LogUtils.d(message);
    }
}
