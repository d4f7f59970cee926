/*
 * Tests the colleague review screen from the manager's side. setUp has another user submit a join
 * request for seller 2001 on ApplyAddActivity, with that user's token and phone, then switches the
 * token back to the manager. open() builds the review screen from a ColleageBean naming the
 * applicant. colleague() asks the backend for the colleague list, showing whether the approval or
 * the rejection took effect. Both paths must show their toast and finish with RESULT_OK.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.app.App;
import com.drarilin.shop.moder.bean.ColleageBean;
import com.drarilin.shop.moder.bean.LogisticDetailBean;
import com.drarilin.shop.ui.main.activity.ApplyAddActivity;
import com.drarilin.shop.util.SPUtils;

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

/** 审核同事: the manager approves or rejects 赵六's request to join the company. */
@RunWith(RobolectricTestRunner.class)
public class CheckColleageActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        LoggedIn.token("13800000003"); // 赵六 (城配速递) asks to join 顺达物流 on 加入该企业
        // Only the token is switched back below; the stored login phone stays set to the
        // applicant's.
        SPUtils.putString(app, "login_phone", "13800000003");
        LogisticDetailBean company = new LogisticDetailBean();
        company.setLogistics_seller_id("2001");
        ApplyAddActivity apply = Robolectric.buildActivity(ApplyAddActivity.class,
                new Intent(app, ApplyAddActivity.class).putExtra("logDetailBean", company)).setup().get();
        ((EditText) apply.findViewById(R.id.tv_all_name)).setText("赵六");
        apply.findViewById(R.id.tvSubmit).performClick();
        // The join screen has to finish so that the request exists before the manager's token
        // replaces the applicant's.
        TestBackend.waitFor(apply::isFinishing);
        LoggedIn.token("13800000001");
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.stop();
    }

    private CheckColleageActivity open() {
        ColleageBean applicant = new ColleageBean();
        applicant.setUser_id("10003");
        applicant.setUser_name("赵六");
        applicant.setMobile_no("13800000003");
        CheckColleageActivity check = Robolectric.buildActivity(CheckColleageActivity.class,
                new Intent(app, CheckColleageActivity.class).putExtra("bean", applicant)).setup().get();
        assertEquals("赵六", ((TextView) check.findViewById(R.id.etName)).getText().toString());
        return check;
    }

    /**
     * A single page of up to 1000 entries is requested so that one call returns the whole list;
     * the result is true only when some entry's user name equals the given name.
     */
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
        // Approving and rejecting both end with RESULT_OK, so only the toast and the colleague
        // list tell the two outcomes apart here.
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
        assertTrue(colleague("赵六"));
    }

    @Test
    public void rejectSendsTheChosenReason() throws Exception {
        CheckColleageActivity check = open();
        check.findViewById(R.id.tvRefuse).performClick();
        // Reject opens a reason popup, read back as the latest popup window; one reason is checked
        // before the popup's confirm is tapped.
        PopupWindow reasons = shadowOf(app).getLatestPopupWindow();
        ((RadioButton) reasons.getContentView().findViewById(R.id.rbNo1)).setChecked(true);
        reasons.getContentView().findViewById(R.id.tvComfirm).performClick();
        TestBackend.waitFor(check::isFinishing);
        assertEquals("已拒绝该申请", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
        assertFalse(colleague("赵六"));
    }
}
