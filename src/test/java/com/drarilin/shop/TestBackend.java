/*
 * Shared backend for the app's tests. start() stops any earlier server, resets the static click
 * guards, starts a StubServer and points every HttpUrl field at it; stop() drains the main looper
 * and shuts the server down, so tests call them in setUp and tearDown. waitFor is the polling loop
 * the other helpers rely on: it idles the main looper so posted callbacks and replies run, then
 * checks the condition. texts flattens the visible TextViews into a list for tests to search, and
 * runStarted hands a started-for-result screen's result back to its host.
 */
package com.drarilin.shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarilin.shop.moder.HttpUrl;
import com.drarilin.shop.util.Utils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

import butterknife.internal.DebouncingOnClickListener;
import stubserver.StubServer;

/**
 * Points the app's settings (HttpUrl) at a new in-process StubServer on 127.0.0.1 before
 * RetrofitHelper is built.
 */
public final class TestBackend {
    /**
     * The running server, or null once stop has run.
     */
    private static StubServer server;
    /** HomeApis.HOST keeps the first server's address for the whole JVM: later servers reuse its port. */
    private static int port;

    private TestBackend() {
    }

    public static StubServer start() throws Exception {
        // Stopping first lets start be called even if an earlier test left a server running.
        stop();
        // Clicks start fresh: the static click guards (ButterKnife's debounce, whose re-arming post
        // an earlier test may have left unrun, and Utils.isFastrequest's last time) are reset.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        Field last = Utils.class.getDeclaredField("lastRequestTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        // port is 0 on the first call, the field's default, and afterwards holds the first
        // server's port, which every later start is given.
        server = StubServer.start(port);
        port = java.net.URI.create(server.url()).getPort();
        HttpUrl.apiUrl = server.url();
        // Image addresses are the server's url followed by z_images/.
        HttpUrl.imgUrl = server.url() + "z_images/";
        HttpUrl.wechat = server.url();
        HttpUrl.wx_url = server.wxUrl();
        HttpUrl.qq_url = server.qqUrl();
        return server;
    }

    public static void stop() {
        // runs what the test left posted, such as ButterKnife re-arming its click guard
        shadowOf(Looper.getMainLooper()).idle();
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Runs the main looper until the condition holds; replies come in on other threads. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Ten-second deadline. Each pass idles the looper, checks the condition, then sleeps 20 ms
        // so reply threads get time. The condition is always checked before the deadline is, so
        // waitFor(() -> true) simply drains the main looper once.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /**
     * Runs the main looper for two seconds, while the replies of a closed screen come in; a throw
     * in one reaches the thread's handler, which on a device ends the app, and fails the test.
     */
    public static void settleWithoutCrash() throws Exception {
        // The handler rethrows as an AssertionError. The finally block resets it to null so later
        // tests don't inherit it.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> { throw new AssertionError(e); });
        try {
            long answered = System.currentTimeMillis() + 2000;
            // The condition depends only on time, so this keeps idling the looper for two seconds;
            // it never reaches waitFor's ten-second timeout.
            waitFor(() -> System.currentTimeMillis() > answered);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
    }

    /**
     * Runs the screen that host last started for a result (a stand-in that finishes in onCreate)
     * and hands its result back to host.
     */
    public static void runStarted(Activity host) throws Exception {
        // getNextStartedActivityForResult takes the next queued start off the shadow. The screen's
        // class is loaded by name and only created; its result code and intent are then passed to
        // the host through receiveResult, which calls the host's onActivityResult.
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        Activity screen = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
                .asSubclass(Activity.class), started).create().get();
        shadowOf(host).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** The texts of the views shown on the screen, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // isShown is false when the view or any ancestor is not visible, so a hidden page's whole
        // subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty text falls back to the hint in brackets: an empty field with hint x appears as
            // "[x]". Empty text with no hint adds nothing.
            if (text.length() > 0) {
                out.add(text.toString());
            } else if (((TextView) view).getHint() != null) {
                out.add("[" + ((TextView) view).getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
