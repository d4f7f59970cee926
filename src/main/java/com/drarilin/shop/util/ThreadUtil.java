/*
 * Fire-and-forget background execution, one new unpooled thread per call.
 */
package com.drarilin.shop.util;

/**
 * Runs work off the main thread.
 */
public class ThreadUtil {

    /**
     * Starts runnable on a new background thread and returns at once.
     */
    public static void runInThread(Runnable runnable) {
        new Thread(runnable).start();
    }
}
