/*
 * Shared helpers for Robolectric tests of signed-in screens. login gets a token through LoggedIn
 * and returns the app's RetrofitHelper; the other helpers drain the main looper or reach the
 * latest dialog or window. Tests call login first, then act, then use finish or confirm to run the
 * work their action posted.
 */
package com.drarilin.shop;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.drarilin.shop.app.App;
import com.drarilin.shop.moder.http.RetrofitHelper;
import com.drarilin.shop.ui.mine.activity.LoggedIn;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

/** A signed-in account for the screens of bids, last-mile points, pickup and notices; their dialogs. */
public final class ExtendSession {

    private ExtendSession() {
    }

    /** Logs in with password 123456, keeping the token and company id where the login screen keeps them. */
    public static RetrofitHelper login(String mobile) throws Exception {
        LoggedIn.token(mobile);
        return App.getAppComponent().retrofitHelper();
    }

    /** Runs what the test left posted, such as ButterKnife re-arming its click guard. */
    public static void finish() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    public static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The view of the window shown last (a popup window's content, a dialog's decor). */
    public static View lastWindow() throws Exception {
        // Reads WindowManagerGlobal's private list of root views by reflection; roots are appended
        // as windows are added, so the last entry is the newest window.
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        List<?> roots = (List<?>) views.get(global);
        return (View) roots.get(roots.size() - 1);
    }

    /** Taps the dialog's positive button. */
    public static void confirm(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the click posted before the test checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
