package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

/** 我的网点 (NetAddree, reached by intent only, type 0): the company's outlets, one deleted. */
@RunWith(RobolectricTestRunner.class)
public class NetAddreeActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        NetScreens.login();
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void listsAndDeletesOutlets() throws Exception {
        NetAddreeActivity screen = Robolectric.buildActivity(NetAddreeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NetAddreeActivity.class).putExtra("type", 0)).setup().get();
        assertEquals("我的网点", ((TextView) screen.findViewById(R.id.tv_home_title)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.rvAddress);
        TestBackend.waitFor(() -> list.getChildCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(NetScreens.row(list, 0), NetScreens.row(list, 0).contains("义乌市国际物流园A区12号"));

        list.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        assertEquals("提示\n\n确认删除此网点么!", NetScreens.confirm());
        TestBackend.waitFor(() -> screen.findViewById(R.id.layoutEmpty).getVisibility() == View.VISIBLE);
    }
}
