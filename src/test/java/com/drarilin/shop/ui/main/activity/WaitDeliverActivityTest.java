/*
 * Drives WaitDeliverActivity under Robolectric, logged in before each test by logIn, which the
 * other screen tests call too. The screen is opened either for one line, built as a WaybillBean by
 * line, or with a mine extra, and it shows waybills in status tabs with counts. Helpers tap
 * through click, switch to a tab and wait for its first waybill, and confirm the batch departure
 * dialog. The tests cover listing and counts, departing one waybill and then the rest, the
 * selection being dropped on a tab switch, and signing once a receipt photo is attached.
 */
package com.drarilin.shop.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.app.App;
import com.drarilin.shop.moder.bean.WaybillBean;
import com.drarilin.shop.moder.http.RetrofitHelper;
import com.drarilin.shop.util.SPUtils;
import com.drarilin.shop.util.Utils;
import com.drarilin.shop.widget.photoPicker.PhotoPickerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 物流管理: the company's waybills by status, batch departure and signing with a receipt photo. */
@RunWith(RobolectricTestRunner.class)
public class WaitDeliverActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        logIn(app);
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    /**
     * The getTest token is stored first and then replaced by the login's token. The seller id is
     * written directly instead of being read from the login reply.
     */
    public static void logIn(Application app) {
        RetrofitHelper http = App.getAppComponent().retrofitHelper();
        SPUtils.putString(app, "access_token", http.getTest(new HashMap<>()).toBlocking().first().getData().getAccess_token());
        Map<String, String> form = new HashMap<>();
        form.put("mobile_no", "13800000001");
        form.put("password", Utils.MD5Small("123456"));
        SPUtils.putString(app, "access_token", http.login(form).toBlocking().first().getData().getAccess_token());
        SPUtils.putString(app, "seller_id", "2001");
    }

    /**
     * A user's tap. ButterKnife lets one click through per frame (a static guard the next frame
     * re-arms), so the main looper runs around it; a frame an earlier test left pending never
     * runs, so the guard is re-armed here as that frame would have.
     */
    public static void click(View view) throws Exception {
        // The guard is reached by reflection on ButterKnife's listener class and field, so if
        // either is not found, every caller fails with an exception.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        // Pending work runs before the guard is set, so no queued frame runs between re-arming and
        // the tap. Idling after the tap lets the click's own work run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        enabled.setBoolean(null, true);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A line with a fixed id and fixed end points; only the status differs between callers.
     */
    public static WaybillBean line(int status) {
        WaybillBean bean = new WaybillBean();
        bean.setMain_through_id("7001");
        bean.setStart_point_name("义乌");
        bean.setEnd_point_name("北京");
        bean.setStatus(status);
        return bean;
    }

    private WaitDeliverActivity open(int status) throws Exception {
        WaitDeliverActivity screen = Robolectric.buildActivity(WaitDeliverActivity.class,
                new Intent(app, WaitDeliverActivity.class).putExtra("WaybillBean", line(status))).setup().get();
        // Returns once the first page of the line's waybills has at least one row.
        TestBackend.waitFor(() -> ((RecyclerView) screen.findViewById(R.id.rvOrder)).getChildCount() > 0);
        return screen;
    }

    @Test
    public void listsWaybillsByStatus() throws Exception {
        WaitDeliverActivity screen = Robolectric.buildActivity(WaitDeliverActivity.class,
                new Intent(app, WaitDeliverActivity.class).putExtra("mine", 0)).setup().get();
        TestBackend.waitFor(() -> ((RecyclerView) screen.findViewById(R.id.rvOrder)).getChildCount() > 0);
        List<String> texts = TestBackend.texts(screen);
        // The opening tab lists only waybills of its own status, so one consignee shows and
        // another does not.
        assertTrue(texts.toString(), texts.contains("王五") && texts.contains("定价收货") && !texts.contains("钱七"));
        // The three counters show the number of waybills in each status: 1 unreceived, 2
        // undelivered and 1 unsigned.
        assertEquals("1", ((android.widget.TextView) screen.findViewById(R.id.tvUnreceived)).getText().toString());
        assertEquals("2", ((android.widget.TextView) screen.findViewById(R.id.tvUndelivered)).getText().toString());
        assertEquals("1", ((android.widget.TextView) screen.findViewById(R.id.tvUnsigned)).getText().toString());

        // Switching to the deliver tab reloads mList with its two waybills, 8002 first and 8003
        // second.
        click(screen.findViewById(R.id.rbDeliver));
        TestBackend.waitFor(() -> screen.mList.size() == 2);
        assertEquals(8002, screen.mList.get(0).getDeliver_id());
        assertEquals(8003, screen.mList.get(1).getDeliver_id());
    }

    /** The screen opened on the first tab, then on the tab of that radio button once its list is in. */
    private WaitDeliverActivity openTab(int tab, int deliverId) throws Exception {
        // The screen is opened with status 1 and then moved to the given tab. Waiting until the
        // first row's waybill text is deliverId tells the new tab's list apart from the list still
        // showing.
        WaitDeliverActivity screen = open(1);
        click(screen.findViewById(tab));
        RecyclerView list = screen.findViewById(R.id.rvOrder);
        TestBackend.waitFor(() -> list.getChildCount() > 0 && String.valueOf(deliverId)
                .contentEquals(((android.widget.TextView) list.getChildAt(0).findViewById(R.id.tvWaybill)).getText()));
        return screen;
    }

    /** Confirms the batch dialog that tvDeliver opens, which lists these transport numbers. */
    private static void depart(WaitDeliverActivity screen, String numbers) throws Exception {
        click(screen.findViewById(R.id.tvDeliver));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog lists exactly the transport numbers that are selected, so this text fixes
        // which waybills are sent.
        assertEquals(numbers, ((android.widget.TextView) dialog.findViewById(R.id.tvContent)).getText().toString());
        dialog.findViewById(R.id.tvConfirm).performClick();
        TestBackend.waitFor(() -> "发车成功!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void departsTheSelectedWaybills() throws Exception {
        WaitDeliverActivity screen = openTab(R.id.rbDeliver, 8002);
        // With nothing checked, departing only shows this warning.
        click(screen.findViewById(R.id.tvDeliver));
        assertEquals("请选择待发车的运单!", ShadowToast.getTextOfLatestToast());

        ((RecyclerView) screen.findViewById(R.id.rvOrder)).getChildAt(0).findViewById(R.id.cb_radio).performClick();
        // A departed waybill leaves this tab, so mList shrinks from two entries to one.
        depart(screen, "运输编号: YW0002");
        TestBackend.waitFor(() -> screen.mList.size() == 1);
        click(screen.findViewById(R.id.tvDeliver));
        assertEquals("请选择待发车的运单!", ShadowToast.getTextOfLatestToast());

        // After cb_check the dialog lists the remaining waybill, so that tap selected it.
        click(screen.findViewById(R.id.cb_check));
        depart(screen, "运输编号: YW0003");
        // The unsigned counter is read only after tvOn shows, and by then it stands at 3.
        TestBackend.waitFor(() -> screen.findViewById(R.id.tvOn).getVisibility() == View.VISIBLE);
        assertEquals("3", ((android.widget.TextView) screen.findViewById(R.id.tvUnsigned)).getText().toString());
    }

    @Test
    public void switchingTabsDropsTheSelection() throws Exception {
        WaitDeliverActivity screen = openTab(R.id.rbDeliver, 8002);
        ((RecyclerView) screen.findViewById(R.id.rvOrder)).getChildAt(0).findViewById(R.id.cb_radio).performClick();
        // Leaving the tab and coming back clears the checked row, so departing warns as if nothing
        // were selected.
        click(screen.findViewById(R.id.rbWait));
        click(screen.findViewById(R.id.rbDeliver));
        click(screen.findViewById(R.id.tvDeliver));
        assertEquals("请选择待发车的运单!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signsWithAReceiptPhoto() throws Exception {
        WaitDeliverActivity screen = openTab(R.id.rbSignFor, 8004);
        RecyclerView list = screen.findViewById(R.id.rvOrder);
        list.getChildAt(0).findViewById(R.id.tvGet).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the sign dialog without a photo only shows this warning.
        assertEquals("请上传回单!", ShadowToast.getTextOfLatestToast());

        File photo = File.createTempFile("receipt", ".png");
        // The file holds only the start of a PNG signature, giving the picker result a real path
        // to point at.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The picker's reply is handed straight to onActivityResult with request code 112, the
        // picker's result code and the file path under PhotoPickerActivity.URL.
        screen.onActivityResult(112, PhotoPickerActivity.PHONT_PICKER_RESULT,
                new Intent().putExtra(PhotoPickerActivity.URL, photo.getPath()));
        // The delete icon shows once the dialog has taken the photo. Idling then runs pending work
        // before confirming again.
        TestBackend.waitFor(() -> dialog.findViewById(R.id.iv_delete).getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.tvConfirm).performClick();
        TestBackend.waitFor(() -> "签收成功!".equals(ShadowToast.getTextOfLatestToast()));
        TestBackend.waitFor(() -> screen.findViewById(R.id.tvOn).getVisibility() == View.VISIBLE);
        // A successful sign shows its toast, turns tvOn visible and closes the dialog.
        assertFalse(dialog.isShowing());
    }
}
