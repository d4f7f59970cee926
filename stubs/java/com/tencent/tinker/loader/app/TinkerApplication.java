// Stand-in for Tinker loader (com.tencent.tinker): not served by any registry; only the members the app calls.
package com.tencent.tinker.loader.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.tencent.tinker.entry.ApplicationLike;

/**
 * Application that creates the ApplicationLike class named in the constructor and runs its onCreate.
 * No patches are loaded here, so the loader class name is not used.
 */
public abstract class TinkerApplication extends Application {

    private final int tinkerFlags;
    private final String delegateClassName;
    private final boolean tinkerLoadVerifyFlag;
    private ApplicationLike applicationLike;

    protected TinkerApplication(int tinkerFlags, String delegateClassName,
                                String loaderClassName, boolean tinkerLoadVerifyFlag) {
        this.tinkerFlags = tinkerFlags;
        this.delegateClassName = delegateClassName;
        this.tinkerLoadVerifyFlag = tinkerLoadVerifyFlag;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        long startElapsed = SystemClock.elapsedRealtime();
        long startMillis = System.currentTimeMillis();
        try {
            Class<?> delegate = Class.forName(delegateClassName, false, getClass().getClassLoader());
            // This stub always passes an empty result intent, whereas Tinker passes the result
            // intent produced by its patch loader.
            applicationLike = (ApplicationLike) delegate
                    .getConstructor(Application.class, int.class, boolean.class,
                            long.class, long.class, Intent.class)
                    .newInstance(this, tinkerFlags, tinkerLoadVerifyFlag,
                            startElapsed, startMillis, new Intent());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot create application delegate " + delegateClassName, e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        applicationLike.onCreate();
    }
}
