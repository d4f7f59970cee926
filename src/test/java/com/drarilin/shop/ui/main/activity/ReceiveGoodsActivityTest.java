/*
 * Walks ReceiveGoodsActivity for waybill 8001 through its states. After each step it reopens the
 * screen and waits for the status label to show the next state, so every check reads the backend's
 * copy rather than the old screen. Login comes from WaitDeliverActivityTest, and clicks go through
 * its click helper. confirm() idles the main looper so the dialog exists before its button is
 * pressed. The camera test sets a system property with an image path, and tearDown clears it so it
 * cannot carry into later tests.
 */
package com.drarilin.shop.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.moder.bean.RouteWaybillBean;
import com.drarilin.shop.widget.photoPicker.PhotoPickerActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/** 定价收货 / 运单详情: one waybill from billed through received, departed and signed. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveGoodsActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        WaitDeliverActivityTest.logIn(app);
    }

    @After
    public void tearDown() {
        TestBackend.stop();
        System.clearProperty("camera.image");
    }

    /**
     * Builds a fresh screen for the waybill and returns only once tvStatus reads the given state.
     */
    private ReceiveGoodsActivity open(String status) throws Exception {
        ReceiveGoodsActivity screen = Robolectric.buildActivity(ReceiveGoodsActivity.class,
                new Intent(app, ReceiveGoodsActivity.class).putExtra("deliver_id", "8001")).setup().get();
        TestBackend.waitFor(() -> status.equals(text(screen, R.id.tvStatus)));
        return screen;
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Idles the main looper so the queued dialog is shown, then presses the positive button of the
     * latest dialog; that dialog must be a support AlertDialog or the cast throws.
     */
    private static void confirm() {
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void receivesDepartsAndSignsAWaybill() throws Exception {
        ReceiveGoodsActivity screen = open("开单中");
        assertEquals("服装等 共计10件", text(screen, R.id.tvGoodsNum));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layoutEt).getVisibility());
        // Stocking without a freight amount is refused with a toast.
        WaitDeliverActivityTest.click(screen.findViewById(R.id.tvStock));
        assertEquals("请输入货物总费用!", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.etFreight)).setText("300");
        // With freight set, stocking asks for confirmation. On success the screen starts
        // RouteFastActivity with the waybill and finishes itself.
        WaitDeliverActivityTest.click(screen.findViewById(R.id.tvStock));
        confirm();
        TestBackend.waitFor(() -> "入库成功!".equals(ShadowToast.getTextOfLatestToast()));
        Intent route = shadowOf(screen).getNextStartedActivity();
        assertEquals(RouteFastActivity.class.getName(), route.getComponent().getClassName());
        assertEquals(8001, ((RouteWaybillBean) route.getSerializableExtra("waybillBean")).getDeliver_id());
        assertTrue(screen.isFinishing());

        ReceiveGoodsActivity stocked = open("待发货");
        // The price label carries a leading space before the currency sign.
        assertEquals(" ¥300", text(stocked, R.id.tvTatolPrice));
        assertEquals("装货发车", text(stocked, R.id.tvDeliver));
        WaitDeliverActivityTest.click(stocked.findViewById(R.id.tvDeliver));
        confirm();
        TestBackend.waitFor(() -> "发车成功!".equals(ShadowToast.getTextOfLatestToast()));

        ReceiveGoodsActivity departed = open("已发出");
        assertEquals("签收", text(departed, R.id.tvDeliver));
        WaitDeliverActivityTest.click(departed.findViewById(R.id.tvDeliver));
        // Confirming the sign dialog without a receipt photo is refused. The photo is then handed
        // to the screen as a picker result, and the delete icon turning visible shows it was taken
        // before the second confirm.
        Dialog sign = ShadowDialog.getLatestDialog();
        sign.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请上传回单!", ShadowToast.getTextOfLatestToast());
        // The file holds only the opening bytes of a PNG signature and serves as the receipt path.
        File photo = File.createTempFile("receipt", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        departed.onActivityResult(112, PhotoPickerActivity.PHONT_PICKER_RESULT,
                new Intent().putExtra(PhotoPickerActivity.URL, photo.getPath()));
        TestBackend.waitFor(() -> sign.findViewById(R.id.iv_delete).getVisibility() == View.VISIBLE);
        sign.findViewById(R.id.tvConfirm).performClick();
        TestBackend.waitFor(() -> "签收成功!".equals(ShadowToast.getTextOfLatestToast()));

        // Opening once more checks that the backend now reports the signed state.
        open("已签收");
    }

    @Test
    public void receivesAndDepartsInOneStep() throws Exception {
        // At the billed state, entering freight and a transport number and pressing deliver both
        // stocks and departs in one confirmation; the departed screen then shows both values.
        ReceiveGoodsActivity screen = open("开单中");
        ((EditText) screen.findViewById(R.id.etFreight)).setText("260");
        ((EditText) screen.findViewById(R.id.tvDeliverNo)).setText("YW0001");
        WaitDeliverActivityTest.click(screen.findViewById(R.id.tvDeliver));
        confirm();
        TestBackend.waitFor(() -> "发车成功!".equals(ShadowToast.getTextOfLatestToast()));

        ReceiveGoodsActivity departed = open("已发出");
        assertEquals("YW0001", text(departed, R.id.tvTransNo));
        assertEquals(" ¥260", text(departed, R.id.tvTatolPrice));
    }

    @Test
    public void scansTheTransportNumberWithTheCamera() throws Exception {
        ReceiveGoodsActivity screen = open("开单中");
        WaitDeliverActivityTest.click(screen.findViewById(R.id.ivScan));
        // A denied camera result is delivered directly and must produce the settings toast.
        screen.onRequestPermissionsResult(127, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("您已经拒绝相机权限，请去手机设置权限!", ShadowToast.getTextOfLatestToast());

        // A Code 128 label is drawn pixel by pixel, black where the matrix is set and white
        // elsewhere, then written as a PNG whose path goes into the camera.image property.
        BitMatrix bars = new Code128Writer().encode("YW-20240001", BarcodeFormat.CODE_128, 300, 80);
        BufferedImage label = new BufferedImage(bars.getWidth(), bars.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < label.getWidth(); x++) {
            for (int y = 0; y < label.getHeight(); y++) {
                label.setRGB(x, y, bars.get(x, y) ? 0 : 0xffffff);
            }
        }
        File png = File.createTempFile("label", ".png");
        ImageIO.write(label, "png", png);
        System.setProperty("camera.image", png.getPath());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        WaitDeliverActivityTest.click(screen.findViewById(R.id.ivScan));
        // With the permission granted, TestBackend.runStarted runs the started scan activity, and
        // the decoded text must land in tvDeliverNo.
        TestBackend.runStarted(screen);
        assertEquals("YW-20240001", text(screen, R.id.tvDeliverNo));
    }
}
