/*
 * Drives the promise-editing screen against the local test backend. The promise served for the
 * logged-in account must appear in the field. An empty submit is refused with a toast. A new text
 * is saved, the screen closes, and the same text is read back through the session's
 * RetrofitHelper.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.drarilin.shop.ExtendSession;
import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.moder.http.RetrofitHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

/** 服务承诺 of the account's last-mile company. */
@RunWith(RobolectricTestRunner.class)
public class ServiceEditActivityTest {

    private RetrofitHelper http;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        // ExtendSession.login returns the client that the last assertion reads through. tearDown
        // ends this session before it stops the backend.
        http = ExtendSession.login("13800000003");
    }

    @After
    public void tearDown() throws Exception {
        ExtendSession.finish();
        TestBackend.stop();
    }

    @Test
    public void editsThePromise() throws Exception {
        ServiceEditActivity screen = Robolectric.buildActivity(ServiceEditActivity.class).setup().get();
        EditText promise = screen.findViewById(R.id.etError);
        TestBackend.waitFor(() -> "当日送达，破损包赔".equals(promise.getText().toString()));

        promise.setText("");
        screen.findViewById(R.id.tvComfirm).performClick();
        assertEquals("请输入服务承诺!", ShadowToast.getTextOfLatestToast());

        // Places the second confirm click at least 600 ms after the first one.
        Thread.sleep(600);
        promise.setText("两小时上门取件");
        screen.findViewById(R.id.tvComfirm).performClick();
        TestBackend.waitFor(screen::isFinishing);
        assertEquals("提交成功!", ShadowToast.getTextOfLatestToast());
        // Reads the stored seller intro from the server with an empty form, so the check covers
        // what was saved and not only what the field shows.
        assertEquals("两小时上门取件", http.getmaterial(new HashMap<>()).toBlocking().first().getData().getSeller_intro());
    }
}
