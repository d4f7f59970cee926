// Stand-in for Tinker loader (com.tencent.tinker): not served by any registry; only the members the app calls.
package com.tencent.tinker.entry;

import android.app.Application;
import android.content.Intent;

/**
 * The app's real application logic, created and driven by TinkerApplication.
 * onCreate does nothing unless a subclass overrides it. The flags, start times
 * and result intent are only what the constructor signature carries; nothing here reads them.
 */
public abstract class ApplicationLike {

    private final Application application;

    public ApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                           long applicationStartElapsedTime, long applicationStartMillisTime,
                           Intent tinkerResultIntent) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public void onCreate() {
    }
}
