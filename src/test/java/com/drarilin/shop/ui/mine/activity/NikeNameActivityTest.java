/*
 * Edits two names with the same NikeNameActivity: the company short name, reached from the company
 * intro screen's name row, and the user's nickname, opened by a plain intent. The save helper
 * checks the field starts with the current value, enters the new one, taps save and waits for the
 * screen to finish. Each change is then checked in SPUtils and in one more place: the chat
 * account's nickname for the company name, the refreshed user record for the nickname.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.app.App;
import com.drarilin.shop.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import cn.jpush.im.android.api.JMessageClient;

/** 修改昵称 from 个人资料, and 修改公司简称 from 公司简介. */
@RunWith(RobolectricTestRunner.class)
public class NikeNameActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.stop();
    }

    /**
     * The saved values are checked only after the screen has finished, so a save that never closes
     * the screen fails by timing out here.
     */
    private NikeNameActivity save(Intent start, String was, String now) throws Exception {
        NikeNameActivity nick = Robolectric.buildActivity(NikeNameActivity.class, start).setup().get();
        EditText name = nick.findViewById(R.id.et_nick);
        assertEquals(was, name.getText().toString());
        name.setText(now);
        nick.findViewById(R.id.layoutNick).performClick();
        TestBackend.waitFor(nick::isFinishing);
        return nick;
    }

    @Test
    public void editsTheNicknameAndTheCompanyShortName() throws Exception {
        CompanyIntroActivity intro = CompanyIntroActivityTest.open();
        intro.findViewById(R.id.tv_name).performClick();
        // The intent the name row started is replayed, so the edit screen gets the extras that
        // make it edit the company short name rather than the nickname.
        Intent company = shadowOf(intro).getNextStartedActivity();
        save(company, "顺达物流", "顺达快运");
        assertEquals("顺达快运", SPUtils.getString(app, "seller_alias_name"));
        // The chat nickname changes asynchronously, so JMessageClient's own info is polled instead
        // of asserted at once.
        TestBackend.waitFor(() -> "顺达快运".equals(JMessageClient.getMyInfo().getNickname()));

        save(new Intent(app, NikeNameActivity.class), "张三", "张三丰");
        assertEquals("张三丰", SPUtils.getString(app, "user_alias_name"));
        // Reading the user back from the backend shows the nickname was sent, not only stored
        // locally.
        assertEquals("张三丰", App.getAppComponent().retrofitHelper().userFresh(new HashMap<>())
                .toBlocking().first().getData().getUser_alias_name());
    }
}
