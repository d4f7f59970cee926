/*
 * Runs the settle-in application, EstablishAddressActivity with type 0, for the user logged in
 * through WaitDeliverActivityTest. The test fills the form, uploads a door photo and submits. It
 * then closes the screen through the confirmation dialog. A fresh type 0 screen must load the
 * submitted company, region, contact and phone back. open() waits for the photo tabs before any
 * helper looks for a slot.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.ui.main.activity.WaitDeliverActivityTest;
import com.drarilin.shop.ui.mine.fragment.ImgFragment;
import com.drarilin.shop.widget.photoPicker.PhotoPickerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** 申请入驻 (EstablishAddressActivity, type 0): apply to settle in, then see the application again. */
@RunWith(RobolectricTestRunner.class)
public class EstablishAddressSettleInTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        WaitDeliverActivityTest.logIn(app);
        // Both location permissions are granted up front so the screen's permission checks pass
        // without a system prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    /**
     * Waiting for more than one fragment means the photo slots exist before pickDoorPhoto searches
     * them.
     */
    private EstablishAddressActivity open() throws Exception {
        EstablishAddressActivity screen = Robolectric.buildActivity(EstablishAddressActivity.class,
                new Intent(app, EstablishAddressActivity.class).putExtra("type", 0)).setup().get();
        TestBackend.waitFor(() -> screen.getSupportFragmentManager().getFragments().size() > 1);
        return screen;
    }

    private static void type(EstablishAddressActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Finds the slot titled 门头照, hands it a picture as the album picker would, and returns once
     * its delete icon shows the upload has finished; with no such slot the test fails.
     */
    private static void pickDoorPhoto(EstablishAddressActivity screen) throws Exception {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof ImgFragment && "门头照".equals(f.getArguments().getString("title"))) {
                File png = File.createTempFile("door", ".png");
                Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
                f.onActivityResult(1, PhotoPickerActivity.PHONT_PICKER_RESULT,
                        new Intent().putExtra(PhotoPickerActivity.URL, png.getAbsolutePath()));
                View delete = f.getView().findViewById(R.id.iv_delete);
                TestBackend.waitFor(() -> delete.getVisibility() == View.VISIBLE);
                return;
            }
        }
        throw new AssertionError("no door photo slot");
    }

    @Test
    public void appliesToSettleIn() throws Exception {
        EstablishAddressActivity screen = open();
        assertEquals("申请入驻", ((TextView) screen.findViewById(R.id.tv_home_title)).getText().toString());
        type(screen, R.id.etCompany, "城北快运");
        type(screen, R.id.et_address, "稠城街道城北路90号");
        ((TextView) screen.findViewById(R.id.tv_addr)).setText("浙江省金华市义乌市");
        type(screen, R.id.et_name, "王五");
        type(screen, R.id.etPhone, "13900000031");
        pickDoorPhoto(screen);
        Thread.sleep(1510); // past Utils.isFastrequest(1500)
        WaitDeliverActivityTest.click(screen.findViewById(R.id.tv_save));
        // The wait is for a dialog that actually contains tvSubmit, so an earlier dialog cannot
        // satisfy it.
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        done.findViewById(R.id.tvSubmit).performClick();
        // Tapping submit in the dialog is what finishes the screen.
        assertEquals(true, screen.isFinishing());

        EstablishAddressActivity again = open();
        // The saved application loads asynchronously, so the company name is the signal that the
        // rest of the form has been filled.
        TestBackend.waitFor(() -> "城北快运".equals(((TextView) again.findViewById(R.id.etCompany)).getText().toString()));
        assertEquals("浙江省金华市义乌市", ((TextView) again.findViewById(R.id.tv_addr)).getText().toString());
        assertEquals("王五", ((TextView) again.findViewById(R.id.et_name)).getText().toString());
        assertEquals("13900000031", ((TextView) again.findViewById(R.id.etPhone)).getText().toString());
    }
}
