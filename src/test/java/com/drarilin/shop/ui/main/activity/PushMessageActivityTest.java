/*
 * Logs in, opens PushMessageActivity and waits for the backend's three messages to be listed, then
 * clicks each row in turn and checks which screen it starts. Titles and target classes are
 * parallel arrays indexed by row, so their order must match the order in which the backend lists
 * the messages.
 */
package com.drarilin.shop.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.drarilin.shop.ExtendSession;
import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.ui.mine.activity.EstablishAddressActivity;
import com.drarilin.shop.ui.mine.activity.MineWalletActivity;
import com.drarilin.shop.ui.mine.activity.NetDotActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 消息: the account's push messages, each opening the screen it is about. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        ExtendSession.login("13800000001");
    }

    @After
    public void tearDown() throws Exception {
        ExtendSession.finish();
        TestBackend.stop();
    }

    @Test
    public void listsMessagesAndOpensTheirTargets() throws Exception {
        PushMessageActivity screen = Robolectric.buildActivity(PushMessageActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_team);
        // Rows are read only after exactly three children exist.
        TestBackend.waitFor(() -> list.getChildCount() == 3);
        String[] titles = {"钱包消息", "网点状态", "网点申请"};
        Class<?>[] targets = {MineWalletActivity.class, NetDotActivity.class, EstablishAddressActivity.class};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], ((TextView) list.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString());
            list.getChildAt(i).findViewById(R.id.layoutItem).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // activity started by its own click.
            assertEquals(targets[i].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
