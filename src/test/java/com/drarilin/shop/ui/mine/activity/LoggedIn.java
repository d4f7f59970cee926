/*
 * Helpers that put the app in a logged-in state, either through the real login screen or straight
 * through RetrofitHelper. login() drives LoginActivity and returns the intent it starts, which
 * callers build the main screen from. token() writes the same preferences with no screen at all.
 * mineTab() logs in 13800000001, shows the main screen and waits for its 我的 tab to refresh.
 * Everything is read and written through SPUtils on the Robolectric application, so a stored token
 * carries over to any screen built afterward.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.CheckBox;
import android.widget.EditText;

import com.drarilin.shop.MainActivity;
import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.app.App;
import com.drarilin.shop.moder.bean.Siteinfo;
import com.drarilin.shop.moder.http.RetrofitHelper;
import com.drarilin.shop.ui.login.LoginActivity;
import com.drarilin.shop.ui.mine.fragment.MineFragment;
import com.drarilin.shop.util.SPUtils;
import com.drarilin.shop.util.Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** A password login on LoginActivity, then the main screen on its 我的 tab once that has refreshed. */
public final class LoggedIn {

    private LoggedIn() {
    }

    /**
     * Logs mobile in on LoginActivity with password 123456 and returns the intent the screen
     * starts on success, already taken off the queue.
     */
    public static Intent login(String mobile) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(app, LoginActivity.class).putExtra("code", "200")).setup().get();
        // The screen first stores an access token; the form is filled only once that is present.
        TestBackend.waitFor(() -> !SPUtils.getString(app, "access_token").isEmpty());
        ((EditText) login.findViewById(R.id.et_username)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
        ((CheckBox) login.findViewById(R.id.cb_1)).setChecked(true);
        Thread.sleep(510); // past Utils.isFastrequest(500)
        login.findViewById(R.id.tv_login).performClick();
        // peek waits without taking the intent, so the get below returns it.
        TestBackend.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /** A login of mobile (password 123456) through RetrofitHelper, its token stored as LoginActivity stores it. */
    public static void token(String mobile) {
        Application app = RuntimeEnvironment.getApplication();
        RetrofitHelper http = App.getAppComponent().retrofitHelper();
        // A token from getTest is stored before login is called; the login's own token then
        // replaces it below.
        SPUtils.putString(app, "access_token", http.getTest(new HashMap<>()).toBlocking().first().getData().getAccess_token());
        Map<String, String> form = new HashMap<>();
        form.put("mobile_no", mobile);
        // The password is sent as Utils.MD5Small of 123456, not as plain text.
        form.put("password", Utils.MD5Small("123456"));
        Siteinfo site = http.login(form).toBlocking().first().getData();
        SPUtils.putString(app, "access_token", site.getAccess_token());
        SPUtils.putString(app, "user_id", site.getUser_info().getUser_id());
        SPUtils.putString(app, "seller_id", site.getSeller_id());
    }

    /** The main screen of 13800000001 showing the 我的 tab after its refresh; returns the tab. */
    public static MineFragment mineTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, login("13800000001")).setup().get();
        main.findViewById(R.id.tv_tab_mine).performClick();
        Application app = RuntimeEnvironment.getApplication();
        // Done only when a visible MineFragment exists and user_alias_name has been stored, which
        // marks the tab's refresh as finished.
        TestBackend.waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof MineFragment && f.isVisible()) {
                    return !SPUtils.getString(app, "user_alias_name").isEmpty();
                }
            }
            return false;
        });
        // Returns the 我的 fragment found after the wait; if none exists, the AssertionError below
        // ends the test.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return (MineFragment) f;
            }
        }
        throw new AssertionError("no 我的 tab");
    }
}
