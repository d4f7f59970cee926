/*
 * Opens the history waybill screen for the line that WaitDeliverActivityTest.line(4) builds, after
 * logging in with WaitDeliverActivityTest.logIn. The signed waybill 8005 must be shown with its
 * receiver and amount, while 8004 of the same line must not be shown.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.ui.main.activity.WaitDeliverActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** 历史运单: the signed waybills of the line. */
@RunWith(RobolectricTestRunner.class)
public class HistoryLogisticsActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        // The shared login from WaitDeliverActivityTest leaves no session for tearDown to finish,
        // so it only stops the backend.
        WaitDeliverActivityTest.logIn(app);
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void listsTheSignedWaybills() throws Exception {
        HistoryLogisticsActivity screen = Robolectric.buildActivity(HistoryLogisticsActivity.class,
                new Intent(app, HistoryLogisticsActivity.class).putExtra("WaybillBean", WaitDeliverActivityTest.line(4))).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvOrder);
        TestBackend.waitFor(() -> list.getChildCount() > 0);
        List<String> texts = TestBackend.texts(screen);
        assertTrue(texts.toString(), texts.contains("8005") && texts.contains("陈三") && texts.contains("¥90"));
        // Checked separately so a failure shows the full text list.
        assertTrue(texts.toString(), !texts.contains("8004"));
    }
}
