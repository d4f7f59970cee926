/*
 * Checks the map point picker, which should hand back the location stored under latitude and
 * longitude in SPUtils. Setup logs in, grants the location, storage and phone-state permissions,
 * and writes that location. The amap.street and amap.address system properties choose the address
 * the picker reports, and both are cleared after each test so they do not carry into the next one.
 * One test opens the picker directly; the other reaches it from the route form, passes the result
 * back and checks how the form fills its region and street fields.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.app.App;
import com.drarilin.shop.moder.bean.RouteWaybillBean;
import com.drarilin.shop.ui.main.activity.RouteFastActivity;
import com.drarilin.shop.ui.main.activity.WaitDeliverActivityTest;
import com.drarilin.shop.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;

/** 地图选点 from 完善路线: the map centred on the location fix hands that point and its address back. */
@RunWith(RobolectricTestRunner.class)
public class MapAddressActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        WaitDeliverActivityTest.logIn(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        // The location is stored as strings; the picker's lat and lon extras must come back as the
        // doubles 29.3068 and 120.0751, within 1e-6.
        SPUtils.putString(app, "latitude", "29.3068");
        SPUtils.putString(app, "longitude", "120.0751");
    }

    @After
    public void tearDown() {
        TestBackend.stop();
        System.clearProperty("amap.street");
        System.clearProperty("amap.address");
    }

    @Test
    public void keepsAFormattedAddressThatLeavesOutTheCity() throws Exception {
        // A formatted address with no city part, 浙江省义乌市稠州北路100号, must reach addressDetail
        // unchanged.
        System.setProperty("amap.address", "浙江省义乌市稠州北路100号");
        MapAddressActivity map = Robolectric.buildActivity(MapAddressActivity.class, new Intent(app, MapAddressActivity.class)).setup().get();
        // Runs the pending main-looper tasks so the centre and its address are in place before the
        // confirm click.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        map.findViewById(R.id.id_tv_right).performClick();
        assertEquals("浙江省义乌市稠州北路100号", shadowOf(map).getResultIntent().getStringExtra("addressDetail"));
    }

    @Test
    public void returnsTheMapCentreWithItsAddress() throws Exception {
        System.setProperty("amap.street", "稠州北路100号");
        // Loads waybill 8001 synchronously through the app's Retrofit helper, so the route form
        // starts from a bean the backend returned.
        RouteWaybillBean waybill = App.getAppComponent().retrofitHelper()
                .listloDetail(new HashMap<>(Collections.singletonMap("deliver_id", "8001"))).toBlocking().first().getData();
        RouteFastActivity route = Robolectric.buildActivity(RouteFastActivity.class,
                new Intent(app, RouteFastActivity.class).putExtra("waybillBean", waybill)).setup().get();
        route.findViewById(R.id.iv_11).performClick();
        // The map icon must start MapAddressActivity for a result, and that same intent is then
        // used to build the picker.
        Intent started = shadowOf(route).getNextStartedActivityForResult().intent;
        assertEquals(MapAddressActivity.class.getName(), started.getComponent().getClassName());

        MapAddressActivity map = Robolectric.buildActivity(MapAddressActivity.class, started).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        map.findViewById(R.id.id_tv_right).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        Intent result = shadowOf(map).getResultIntent();
        assertEquals(29.3068, result.getDoubleExtra("lat", 0), 1e-6);
        assertEquals(120.0751, result.getDoubleExtra("lon", 0), 1e-6);
        // Handing the result to the form splits it: the region 浙江省金华市义乌市 goes to tv_addr and the
        // street from amap.street goes to et_address.
        shadowOf(route).receiveResult(started, Activity.RESULT_OK, result);
        assertEquals("浙江省金华市义乌市", ((TextView) route.findViewById(R.id.tv_addr)).getText().toString());
        assertEquals("稠州北路100号", ((TextView) route.findViewById(R.id.et_address)).getText().toString());
    }
}
