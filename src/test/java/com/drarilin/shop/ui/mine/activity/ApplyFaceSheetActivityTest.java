/*
 * Checks the order of the face sheet application form's checks without anything being submitted.
 * Each apply() taps the apply button and returns the latest toast. The test fills one field at a
 * time, so each tap surfaces the next failing check: empty phone, malformed phone, empty receiver,
 * then empty detail address.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.ui.main.activity.WaitDeliverActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 我要申请电子面单: the form's checks, in order; nothing is sent. */
@RunWith(RobolectricTestRunner.class)
public class ApplyFaceSheetActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    /**
     * The latest toast is returned even when the tap shows none, so a skipped check would hand
     * back the previous message and fail the next assertion.
     */
    private static String apply(ApplyFaceSheetActivity screen) throws Exception {
        Thread.sleep(510); // past Utils.isFastrequest(500)
        WaitDeliverActivityTest.click(screen.findViewById(R.id.tv_apply));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void checksTheFormInOrder() throws Exception {
        ApplyFaceSheetActivity screen = Robolectric.buildActivity(ApplyFaceSheetActivity.class).setup().get();
        assertEquals("联系电话不能为空", apply(screen));
        ((EditText) screen.findViewById(R.id.et_phone)).setText("12345");
        assertEquals("输入的电话号码格式不对", apply(screen));
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13800000001");
        assertEquals("收货人不能为空", apply(screen));
        ((EditText) screen.findViewById(R.id.et_address)).setText("义乌市国际物流园");
        assertEquals("详细地址不能为空", apply(screen));
    }
}
