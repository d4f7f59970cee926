/*
 * Checks the wallet screen for company 2001 after the backend gives it 120.50. The total and the
 * non-gift balance must show that amount and the gift balance 0.00, and the recharge, withdrawal
 * and bill entries must each start their own activity.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 我的钱包: the company's balance, and the recharge, withdrawal and bill entries. */
@RunWith(RobolectricTestRunner.class)
public class MineWalletActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start().addMoney("2001", "120.50");
        LoggedIn.token("13800000001");
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.stop();
    }

    @Test
    public void showsTheBalanceAndOpensItsEntries() throws Exception {
        MineWalletActivity wallet = Robolectric.buildActivity(MineWalletActivity.class).setup().get();
        TextView total = wallet.findViewById(R.id.tvTatal);
        // Waits for the loaded balance in tvTatal before checking the other two labels.
        TestBackend.waitFor(() -> "120.50".equals(total.getText().toString()));
        assertEquals("非赠款余额(元):120.50", ((TextView) wallet.findViewById(R.id.tvMoney)).getText().toString());
        assertEquals("赠款余额(元):0.00", ((TextView) wallet.findViewById(R.id.tvGift_fee)).getText().toString());

        wallet.findViewById(R.id.rbRecharge).performClick();
        assertEquals(RechargeActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        ((RadioButton) wallet.findViewById(R.id.rbTixian)).setChecked(true);
        assertEquals(TiXianActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        wallet.findViewById(R.id.id_tv_right).performClick();
        assertEquals(BalanceDetailActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }
}
