/*
 * Walks the real-name screen in the order its checks demand: the loaded name, the front side, the
 * back side, then the submit, and finally reads what the server stored through serchAuth. Each
 * test starts the backend and logs in as 13800000002; tearDown drains the main looper before
 * stopping the backend.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.app.App;
import com.drarilin.shop.moder.HttpUrl;
import com.drarilin.shop.moder.bean.NameAuthenBean;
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

/** 实名认证 of 李四 (not yet verified), as 个人资料 opens it: both ID card sides, then the submission. */
@RunWith(RobolectricTestRunner.class)
public class NameAuthenActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        LoggedIn.token("13800000002");
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.stop();
    }

    /** The ID-card camera opened for a side takes its picture; the screen uploads it. */
    private void shoot(NameAuthenActivity screen, int deleteId) throws Exception {
        // runStarted runs the camera screen the tap opened; the side's delete icon turning visible
        // marks its picture as uploaded.
        TestBackend.runStarted(screen);
        View delete = screen.findViewById(deleteId);
        TestBackend.waitFor(() -> delete.getVisibility() == View.VISIBLE);
    }

    private NameAuthenActivity captureBothSides() throws Exception {
        NameAuthenActivity screen = Robolectric.buildActivity(NameAuthenActivity.class, new Intent(app, NameAuthenActivity.class)
                .putExtra("type", 0).putExtra("seller_id", "2001")).setup().get();
        TextView name = screen.findViewById(R.id.etName);
        // The name comes from the server, so waiting for it means the screen's data is in before
        // the first submit.
        TestBackend.waitFor(() -> "李四".equals(name.getText().toString()));
        screen.findViewById(R.id.tv_comfirm).performClick();
        // With no picture yet, the submit stops at the front side.
        assertEquals("请上传身份证正面!", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.layoutPositive).performClick();
        // The front side has the delete icon iv_delete and the back side iv_delete2, so each wait
        // watches its own side.
        shoot(screen, R.id.iv_delete);
        screen.findViewById(R.id.tv_comfirm).performClick();
        assertEquals("请上传身份证反面!", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.layoutNegative).performClick();
        shoot(screen, R.id.iv_delete2);
        return screen;
    }

    @Test
    public void submitsTheIdCardForReview() throws Exception {
        NameAuthenActivity screen = captureBothSides();
        // Once both pictures are in, layout_1 and layout_2 are both gone.
        assertEquals(View.GONE, screen.findViewById(R.id.layout_1).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.layout_2).getVisibility());
        screen.findViewById(R.id.tv_comfirm).performClick();
        TestBackend.waitFor(() -> "个人资料已提交，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        // A successful submit finishes the screen and stores is_auth as 1.
        assertTrue(screen.isFinishing());
        assertEquals(1, SPUtils.getInt(app, "is_auth"));

        NameAuthenBean.Auth_info sent = App.getAppComponent().retrofitHelper().serchAuth(new HashMap<>())
                .toBlocking().first().getData().getAuth_info();
        // Both stored addresses start with HttpUrl.imgUrl and differ, so each side was uploaded as
        // its own picture rather than one picture sent twice.
        assertTrue(sent.getIdentify_url_front().startsWith(HttpUrl.imgUrl));
        assertTrue(sent.getIdentify_url_back().startsWith(HttpUrl.imgUrl));
        assertTrue(!sent.getIdentify_url_front().equals(sent.getIdentify_url_back()));
    }
}
