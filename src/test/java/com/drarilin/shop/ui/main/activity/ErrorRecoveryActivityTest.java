package com.drarilin.shop.ui.main.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 纠错商家/线路信息: pick what is wrong with a point, describe it and send it. */
@RunWith(RobolectricTestRunner.class)
public class ErrorRecoveryActivityTest {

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

    @Test
    public void reportsWrongData() throws Exception {
        ErrorRecoveryActivity screen = Robolectric.buildActivity(ErrorRecoveryActivity.class,
                new Intent(app, ErrorRecoveryActivity.class).putExtra("netName", "义乌市国际物流园A区12号")
                        .putExtra("logistics_seller_id", "2001").putExtra("net_id", "5001")).setup().get();
        RecyclerView company = screen.findViewById(R.id.rvCompany);
        RecyclerView route = screen.findViewById(R.id.rvRoute);
        TestBackend.waitFor(() -> company.getChildCount() == 2 && route.getChildCount() == 2);
        assertEquals("公司名称错误", ((TextView) company.getChildAt(0).findViewById(R.id.cbError)).getText().toString());
        assertEquals("线路运价错误", ((TextView) route.getChildAt(0).findViewById(R.id.cbError)).getText().toString());

        screen.findViewById(R.id.tvComfirm).performClick();
        assertEquals("请选择或填写错误信息!", ShadowToast.getTextOfLatestToast());

        Thread.sleep(510); // past Utils.isFastrequest(500)
        company.getChildAt(1).findViewById(R.id.cbError).performClick();
        ((EditText) screen.findViewById(R.id.etError)).setText("电话已停用");
        screen.findViewById(R.id.tvComfirm).performClick();
        TestBackend.waitFor(screen::isFinishing);
        assertEquals("纠错成功!", ShadowToast.getTextOfLatestToast());
    }
}
