/*
 * Checks SelectComTransferActivity, which shows kinds in one list, cities in a second and
 * districts in a third, and returns the chosen area to its caller as a result. The test first logs
 * a city search through addSearchcity, so a recently used city exists. It then opens the screen
 * for a city, taps the recent-use kind and confirms the area sent back.
 */
package com.drarilin.shop.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.app.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** 选择城市: the recently used city and its districts, picked as the search area. */
@RunWith(RobolectricTestRunner.class)
public class SelectComTransferActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        WaitDeliverActivityTest.logIn(app);
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void picksARecentlyUsedCity() throws Exception {
        Map<String, String> city = new HashMap<>();
        city.put("city_adcode", "330700");
        city.put("city_name", "金华市");
        city.put("keywords", "物流");
        // This call puts 金华市 into the search log that the recent-use kind lists.
        App.getAppComponent().retrofitHelper().addSearchcity(city).toBlocking().first();

        SelectComTransferActivity screen = Robolectric.buildActivity(SelectComTransferActivity.class,
                new Intent(app, SelectComTransferActivity.class).putExtra("cityCode", 330782).putExtra("cityName", "义乌")).setup().get();
        RecyclerView kinds = screen.findViewById(R.id.recycler1);
        RecyclerView cities = screen.findViewById(R.id.recycler2);
        RecyclerView districts = screen.findViewById(R.id.recycler3);
        // The recent-use kind is expected at index 2, so the wait is for more than three kinds
        // before that row is read.
        TestBackend.waitFor(() -> kinds.getAdapter().getItemCount() > 3);
        assertEquals("最近使用", ((TextView) kinds.getChildAt(2).findViewById(R.id.tvProvice)).getText().toString());

        kinds.getChildAt(2).findViewById(R.id.layout_1).performClick();
        // Both the adapter count and the child count are awaited, because the rows are read with
        // getChildAt and must be laid out, not just bound.
        TestBackend.waitFor(() -> districts.getAdapter().getItemCount() == 2 && districts.getChildCount() == 2);
        assertEquals("金华市", ((TextView) cities.getChildAt(0).findViewById(R.id.cbCity)).getText().toString());
        assertEquals("婺城区", ((TextView) districts.getChildAt(0).findViewById(R.id.cbCity)).getText().toString());
        assertEquals("义乌市", ((TextView) districts.getChildAt(1).findViewById(R.id.cbCity)).getText().toString());

        // Confirming with only the city chosen returns the city's code and name as the area, with
        // RESULT_OK.
        screen.findViewById(R.id.id_tv_right).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent area = shadowOf(screen).getResultIntent();
        assertEquals("330700", area.getStringExtra("city_adcode"));
        assertEquals("金华市", area.getStringExtra("city_name"));
    }
}
