package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.app.App;
import com.drarilin.shop.moder.bean.ColleageBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 审核同事: the manager approves or rejects 王五's request to join the company. */
@RunWith(RobolectricTestRunner.class)
public class CheckColleageActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Clicks.on();
        TestBackend.start();
        LoggedIn.token("13800000001");
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.stop();
    }

    private CheckColleageActivity open() {
        ColleageBean applicant = new ColleageBean();
        applicant.setUser_id("10301");
        applicant.setUser_name("王五");
        applicant.setMobile_no("13800000301");
        CheckColleageActivity check = Robolectric.buildActivity(CheckColleageActivity.class,
                new Intent(app, CheckColleageActivity.class).putExtra("bean", applicant)).setup().get();
        assertEquals("王五", ((TextView) check.findViewById(R.id.etName)).getText().toString());
        return check;
    }

    private static boolean colleague(String name) {
        Map<String, String> page = new HashMap<>();
        page.put("pagesize", "1000");
        page.put("pageindex", "1");
        List<ColleageBean> list = App.getAppComponent().retrofitHelper().collList(page).toBlocking().first().getData().getData();
        for (ColleageBean c : list) {
            if (name.equals(c.getUser_name())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void approveMakesTheApplicantAColleague() throws Exception {
        CheckColleageActivity check = open();
        check.findViewById(R.id.tv_comfirm).performClick();
        TestBackend.waitFor(check::isFinishing);
        assertEquals("已通过审核", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
        assertTrue(colleague("王五"));
    }

    @Test
    public void rejectSendsTheChosenReason() throws Exception {
        CheckColleageActivity check = open();
        check.findViewById(R.id.tvRefuse).performClick();
        PopupWindow reasons = shadowOf(app).getLatestPopupWindow();
        ((RadioButton) reasons.getContentView().findViewById(R.id.rbNo1)).setChecked(true);
        reasons.getContentView().findViewById(R.id.tvComfirm).performClick();
        TestBackend.waitFor(check::isFinishing);
        assertEquals("已拒绝该申请", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
        assertFalse(colleague("王五"));
    }
}
