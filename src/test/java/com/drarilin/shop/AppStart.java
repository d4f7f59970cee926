/*
 * Robolectric walkthrough that drives the app's real activities in turn. It starts TestBackend and
 * grants permissions, then moves from the splash screen through the WeChat login screen to the
 * password login and on to the main screen. next builds each following activity from the intent
 * the previous one started, and show waits for pending work before printing that screen's texts.
 * The backend is stopped in finally, so a failure midway still releases it.
 */
package com.drarilin.shop;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.drarilin.shop.ui.login.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: runs the app under Robolectric against the stub backend and prints what each screen
 * shows. `mvn -q test -Dtest=AppStart` (surefire runs it only when asked). The launcher activity
 * opens the login screen that Login_type names; then a password login with the seed account
 * 13800000001 / 123456 reaches the main screen, where the user has allowed location and microphone.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void run() throws Exception {
        TestBackend.start();
        // Granted up front so the main screen's location and microphone checks pass without
        // prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO);
        try {
            Activity splash = show(Robolectric.buildActivity(SplashActivity.class).setup().get());
            Activity wxLogin = show(next(splash));
            // The password-login row starts the login activity, which next then builds.
            wxLogin.findViewById(R.id.layout_pwd).performClick();
            Activity login = show(next(wxLogin));
            ((EditText) login.findViewById(R.id.et_username)).setText("13800000001");
            ((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
            ((CheckBox) login.findViewById(R.id.cb_1)).setChecked(true);
            login.findViewById(R.id.tv_login).performClick();
            final Activity from = login;
            // The login request is asynchronous, so the test waits until the login screen has
            // started its next activity before building it.
            TestBackend.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
            Activity main = next(login);
            TestBackend.waitFor(() -> true);
            show(main);
        } finally {
            TestBackend.stop();
        }
    }

    private static Activity next(Activity from) throws Exception {
        // getNextStartedActivity consumes the recorded intent, so each started activity is
        // followed only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The target class is loaded from the intent's component and built with that same intent,
        // so its extras reach onCreate.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Activity show(Activity activity) throws Exception {
        TestBackend.waitFor(() -> true);
        System.out.println("== " + activity.getClass().getSimpleName());
        for (String text : TestBackend.texts(activity)) {
            System.out.println("   " + text);
        }
        return activity;
    }
}
