/*
 * Checks the colleague list of the manager account 13800000001 against the backend: loading it,
 * unbinding a colleague and what that colleague sees next, and a reload that is answered after the
 * screen has closed. LoggedIn.token switches the stored access token between accounts, so the
 * order of its calls decides which account each request runs as. Teardown drains the main looper
 * before stopping the backend.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.drarilin.shop.MainActivity;
import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 我的同事: the other accounts of the manager's company, and unbinding one. */
@RunWith(RobolectricTestRunner.class)
public class MineColleagueActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        LoggedIn.token("13800000001");
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.stop();
    }

    /**
     * Returns once the list has at least one laid-out row.
     */
    private MineColleagueActivity open() throws Exception {
        MineColleagueActivity screen = Robolectric.buildActivity(MineColleagueActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rvColleague);
        TestBackend.waitFor(() -> rows.getChildCount() > 0);
        return screen;
    }

    @Test
    public void listsTheColleagues() throws Exception {
        MineColleagueActivity screen = open();
        assertTrue(TestBackend.texts(screen).contains("李四"));
        assertTrue(TestBackend.texts(screen).contains("13800000002"));
    }

    @Test
    public void unbindsAColleagueWhoIsThenLoggedOut() throws Exception {
        // Logs in as the colleague only to keep that token, then switches back to the manager, who
        // does the unbinding.
        LoggedIn.token("13800000002");
        String colleague = SPUtils.getString(RuntimeEnvironment.getApplication(), "access_token");
        LoggedIn.token("13800000001");
        MineColleagueActivity screen = open();
        RecyclerView rows = screen.findViewById(R.id.rvColleague);
        // Clicks unbind on the row whose tvName matches, so the test does not depend on row order.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if ("李四".equals(((TextView) rows.getChildAt(i).findViewById(R.id.tvName)).getText().toString())) {
                rows.getChildAt(i).findViewById(R.id.tvUnbind).performClick();
            }
        }
        // Unbinding asks for confirmation in an AlertDialog, and its positive button sends the
        // request.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.waitFor(() -> !TestBackend.texts(screen).contains("李四"));
        assertEquals("解除绑定成功", ShadowToast.getTextOfLatestToast());

        SPUtils.putString(RuntimeEnvironment.getApplication(), "access_token", colleague); // 李四's home tab
        // Opening the main screen with the colleague's token must show the removed-from-company
        // toast and reset the stored token to "0".
        Robolectric.buildActivity(MainActivity.class).setup();
        TestBackend.waitFor(() -> "您已经被公司管理员解除同事关系，请重新登录!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", SPUtils.getString(RuntimeEnvironment.getApplication(), "access_token"));
    }

    @Test
    public void anEmptyListAnsweredAfterTheScreenClosedIsDropped() throws Exception {
        LoggedIn.token("13800000003"); // 赵六, alone in 城配速递: the empty list comes back as the error 暂无数据
        ActivityController<MineColleagueActivity> screen = Robolectric.buildActivity(MineColleagueActivity.class).setup();
        screen.get().onActivityResult(709, Activity.RESULT_OK, null); // 审核同事 answered: the list reloads
        // Destroying the screen before the reload is answered makes the empty-list error arrive at
        // a destroyed screen; the test passes if settling that answer throws nothing.
        screen.destroy();
        TestBackend.settleWithoutCrash();
    }
}
