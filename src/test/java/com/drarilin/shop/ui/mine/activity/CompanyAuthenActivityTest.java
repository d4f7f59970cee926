/*
 * Tests the company certification screen opened with type 1 for seller 2002. Each confirm click is
 * refused with a toast naming the first licence still missing. The test fills the licence slot and
 * then the authorisation slot through onActivityResult. It then expects BuyNetActivity to start
 * with the seller id. Reopening the screen shows the saved pictures back in their slots.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.ui.main.activity.BuyNetActivity;
import com.drarilin.shop.ui.main.activity.WaitDeliverActivityTest;
import com.drarilin.shop.widget.photoPicker.PhotoPickerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** 提交公司资料: upload the licences and certify the company with them. */
@RunWith(RobolectricTestRunner.class)
public class CompanyAuthenActivityTest {

    /**
     * Shared by the login in setUp and the intent built in open().
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        WaitDeliverActivityTest.logIn(app);
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    /**
     * The seller_id passed here, 2002, is what BuyNetActivity must receive as logistic_seller_id.
     */
    private CompanyAuthenActivity open() {
        return Robolectric.buildActivity(CompanyAuthenActivity.class,
                new Intent(app, CompanyAuthenActivity.class).putExtra("type", 1).putExtra("seller_id", "2002")).setup().get();
    }

    /**
     * Unlike the photo grid, this screen takes a single path string under URL, and the request
     * code picks the slot: 112 fills the licence and 114 the authorisation.
     */
    private static void pick(CompanyAuthenActivity screen, int requestCode) throws Exception {
        File photo = File.createTempFile("licence", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        screen.onActivityResult(requestCode, PhotoPickerActivity.PHONT_PICKER_RESULT,
                new Intent().putExtra(PhotoPickerActivity.URL, photo.getPath()));
    }

    @Test
    public void uploadsTheLicencesAndCertifies() throws Exception {
        CompanyAuthenActivity screen = open();
        WaitDeliverActivityTest.click(screen.findViewById(R.id.layout_comfirm));
        // With nothing uploaded yet, the business-licence toast comes first.
        assertEquals("请上传营业执照!", ShadowToast.getTextOfLatestToast());

        pick(screen, 112);
        // The slot's delete icon turns visible only once the upload has returned, so it serves as
        // the completion signal.
        TestBackend.waitFor(() -> screen.findViewById(R.id.iv_delete).getVisibility() == View.VISIBLE);
        WaitDeliverActivityTest.click(screen.findViewById(R.id.layout_comfirm));
        assertEquals("请上公司/个体认证授权书!", ShadowToast.getTextOfLatestToast());

        pick(screen, 114);
        TestBackend.waitFor(() -> screen.findViewById(R.id.iv_delete2).getVisibility() == View.VISIBLE);
        WaitDeliverActivityTest.click(screen.findViewById(R.id.layout_comfirm));
        // The next screen starts after a request returns, so the test waits for it rather than
        // reading it at once.
        TestBackend.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent buy = shadowOf(screen).getNextStartedActivity();
        assertEquals(BuyNetActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("2002", buy.getStringExtra("logistic_seller_id"));

        // A fresh screen for the same seller reloads the saved licences; the two filled slots show
        // their delete icons and the never-used iv_delete1 slot stays hidden.
        CompanyAuthenActivity again = open();
        TestBackend.waitFor(() -> again.findViewById(R.id.iv_delete2).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_delete).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.iv_delete1).getVisibility());
    }
}
