package com.drarilin.shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.drarilin.shop.app.App;
import com.drarilin.shop.moder.bean.Siteinfo;
import com.drarilin.shop.moder.http.RetrofitHelper;
import com.drarilin.shop.util.SPUtils;
import com.drarilin.shop.util.Utils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A signed-in account for the screens of bids, last-mile points, pickup and notices; their dialogs. */
public final class ExtendSession {

    private ExtendSession() {
    }

    /**
     * Logs in with password 123456 and keeps the token and company id where the login screen keeps
     * them. Clicks start fresh: the static click guards (ButterKnife's debounce, whose re-enabling
     * post an earlier test's looper may have dropped, and Utils.isFastrequest's last time) are reset.
     */
    public static RetrofitHelper login(String mobile) throws Exception {
        Field debounce = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        Field last = Utils.class.getDeclaredField("lastRequestTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        Application app = RuntimeEnvironment.getApplication();
        RetrofitHelper http = App.getAppComponent().retrofitHelper();
        SPUtils.putString(app, "access_token", http.getTest(new HashMap<>()).toBlocking().first().getData().getAccess_token());
        Map<String, String> form = new HashMap<>();
        form.put("mobile_no", mobile);
        form.put("password", Utils.MD5Small("123456"));
        Siteinfo site = http.login(form).toBlocking().first().getData();
        SPUtils.putString(app, "access_token", site.getAccess_token());
        SPUtils.putString(app, "seller_id", site.getSeller_id());
        return http;
    }

    /** Lets the click guards re-arm (ButterKnife posts its re-enabling), so later tests can click. */
    public static void finish() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Field debounce = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
    }

    public static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    public static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The view of the window shown last (a popup window's content, a dialog's decor). */
    public static View lastWindow() throws Exception {
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        List<?> roots = (List<?>) views.get(global);
        return (View) roots.get(roots.size() - 1);
    }

    /** Taps the dialog's positive button. */
    public static void confirm(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
