/*
 * Opens the address list and the receive-address settings screen directly, with no backend or
 * login, and checks where their buttons lead. The right header icon and the settings add row open
 * EstablishAddressActivity, and confirm opens MineAddressActivity. The list is expected to hold
 * four items right after setup, with no wait.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import com.drarilin.shop.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 地址列表 and 收货地址 (reached by intent only): where their buttons lead. */
@RunWith(RobolectricTestRunner.class)
public class SelectAddressActivityTest {

    @Test
    public void leadsToAddressSettingsAndANewOutlet() {
        SelectAddressActivity list = Robolectric.buildActivity(SelectAddressActivity.class).setup().get();
        assertEquals(4, ((RecyclerView) list.findViewById(R.id.rvAddress)).getAdapter().getItemCount());
        NetScreens.click(list.findViewById(R.id.id_iv_right));
        // getNextStartedActivity removes what it returns, so each check sees only the activity
        // started by the click just before it.
        assertEquals(EstablishAddressActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        NetScreens.click(list.findViewById(R.id.tvComfirm));
        assertEquals(MineAddressActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        MineAddressActivity settings = Robolectric.buildActivity(MineAddressActivity.class).setup().get();
        NetScreens.click(settings.findViewById(R.id.layout_add));
        assertEquals(EstablishAddressActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
