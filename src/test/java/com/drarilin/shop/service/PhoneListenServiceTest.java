/*
 * Starts PhoneListenService with a company and a phone number as extras, drives the shadow
 * TelephonyManager through call states, and reads the stub server's call log from its _stub/calls
 * endpoint to see whether a call was logged. setUp starts the backend and logs in through
 * WaitDeliverActivityTest.logIn before the service is built.
 */
package com.drarilin.shop.service;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.drarilin.shop.TestBackend;
import com.drarilin.shop.moder.bean.LogisticBean;
import com.drarilin.shop.ui.main.activity.WaitDeliverActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import stubserver.StubServer;

/** A call dialled to a company is logged once the line goes off-hook. */
@RunWith(RobolectricTestRunner.class)
public class PhoneListenServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        WaitDeliverActivityTest.logIn(app);
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    private String calls() throws Exception {
        // The \A delimiter makes Scanner return the whole response as one token.
        try (InputStream in = new URL(server.url() + "_stub/calls?user_id=10001").openStream()) {
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    @Test
    public void logsTheCallWhenTheLineGoesOffHook() throws Exception {
        // The test expects this bean's first argument back as logistics_seller_id and its second
        // as net_id in the logged call.
        LogisticBean company = new LogisticBean("2001", "5001", "330782", false);
        Robolectric.buildService(PhoneListenService.class, new Intent(app, PhoneListenService.class)
                .putExtra("logisticBean", company).putExtra("phoneNum", "0579-85550001")).create().startCommand(0, 1);
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // A ringing call from another number must log nothing. The fixed 300 ms sleep gives any
        // reply time to land before the log is checked to be "[]".
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "13700000009");
        Thread.sleep(300);
        assertTrue(calls(), "[]".equals(calls()));

        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "0579-85550001");
        // Going off-hook with the dialled number logs it, and the test polls until the entry
        // appears.
        TestBackend.waitFor(() -> calls().contains("\"call_no\":\"0579-85550001\""));
        assertTrue(calls(), calls().contains("\"net_id\":\"5001\"") && calls().contains("\"logistics_seller_id\":\"2001\""));
    }

    @Test
    public void restartWithoutAnIntentKeepsRunning() {
        // A null intent is what the system passes when it restarts a sticky service; the test
        // passes as long as nothing throws.
        Robolectric.buildService(PhoneListenService.class).create().get().onStartCommand(null, 0, 2);
    }
}
