/*
 * Holds the steps the outlet and route screen tests repeat: logging in with location and storage
 * permissions granted, adding points through the app's own RetrofitHelper, reading a row's shown
 * text, answering the latest dialog, and pausing past the screens' click guards. All methods are
 * static and act on Robolectric's application and main looper, so they are called after
 * TestBackend has started.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drarilin.shop.R;
import com.drarilin.shop.app.App;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/** What the route and outlet screen tests share: a login of 13800000001 (张三, company 2001), rows, dialogs. */
final class NetScreens {

    private NetScreens() {
    }

    static void login() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Permissions are granted before logging in so screens that need location or storage do
        // not wait on a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        LoggedIn.login("13800000001");
    }

    /** Adds an outlet (isStart "1") or an unloading point ("0") of the company, as the outlet form sends it. */
    static void addPoint(String isStart, String adcode, String name, String photo) {
        // point_name and detailed_address both take the name and the contact phone is fixed, so an
        // added point can be found by its name in any row's text.
        Map<String, String> form = new HashMap<>();
        form.put("is_start", isStart);
        form.put("point_name", name);
        form.put("address_id", adcode);
        form.put("detailed_address", name);
        form.put("contacts_phone", "13900000088");
        form.put("door_photo_url", photo);
        // toBlocking().first() waits for the backend's answer, so the point exists before the
        // caller opens a screen.
        App.getAppComponent().retrofitHelper().pointAdd(form).toBlocking().first();
    }

    /** The texts of the list's row at that position. */
    static String row(RecyclerView list, int position) {
        StringBuilder b = new StringBuilder();
        // getChildAt indexes laid-out children, so position is a child index, not an adapter
        // position.
        texts(list.getChildAt(position), b);
        return b.toString();
    }

    private static void texts(View v, StringBuilder b) {
        // Only shown TextViews count, including subclasses such as EditText, and each text ends
        // with '|', so a row with a name and an address yields "name|address|".
        if (v instanceof TextView && v.isShown()) {
            b.append(((TextView) v).getText()).append('|');
        }
        // Children are walked in order, depth first, so texts come out in layout order.
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                texts(((android.view.ViewGroup) v).getChildAt(i), b);
            }
        }
    }

    /** Presses the confirming button of the dialog shown last and answers its message. */
    static String confirm() {
        // Only the most recent dialog is read, so this is called right after the click that opened
        // it; the cast expects a support AlertDialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return message;
    }

    /** Taps the view and lets the main looper run (ButterKnife drops a second tap in the same frame). */
    static void click(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void pastFastRequest(long ms) throws InterruptedException {
        // The extra 10 ms keeps the wait strictly past the window: 1500 sleeps 1510.
        Thread.sleep(ms + 10);
    }
}
