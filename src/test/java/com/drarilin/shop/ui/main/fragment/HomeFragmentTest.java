/*
 * Drives HomeFragment inside MainActivity under Robolectric against the stub server that
 * TestBackend.start returns. Each test logs in, either as an existing user through LoggedIn.login
 * or as a new phone through LoginCodeActivity, and hands the intent that login starts to main.
 * main builds MainActivity, waits for the home data and drains the screens it started. Helpers
 * find the home fragment, read and tap its views and locate its badge. The tests then check what
 * the home tab loads and where its entries lead, and tearDown clears the system properties the
 * tests set.
 */
package com.drarilin.shop.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarilin.shop.MainActivity;
import com.drarilin.shop.Pictures;
import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.app.App;
import com.drarilin.shop.search.Contact;
import com.drarilin.shop.ui.login.LoginActivity;
import com.drarilin.shop.ui.login.LoginCodeActivity;
import com.drarilin.shop.ui.main.activity.SearchCompanyActivity;
import com.drarilin.shop.ui.main.activity.SearchRouteActivity;
import com.drarilin.shop.ui.main.activity.SearchRouteActivityTest;
import com.drarilin.shop.ui.mine.activity.EstablishAddressActivity;
import com.drarilin.shop.ui.mine.activity.LoggedIn;
import com.drarilin.shop.ui.mine.activity.LogisticsComActivity;
import com.drarilin.shop.ui.mine.activity.SearchDestinationActivity;
import com.drarilin.shop.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.JMessageClient;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import q.rorbin.badgeview.QBadgeView;
import stubserver.StubServer;

/** The home tab of MainActivity after a login: what its refresh loads and where its entries lead. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so that loginNewUser can read back the SMS code the server issued.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's click debounce end
        TestBackend.stop();
        // These properties are set by the location and voice tests, and clearing them keeps their
        // values out of the next test.
        System.clearProperty("amap.adcode");
        System.clearProperty("iflytek.text");
    }

    /** 13800000001 (张三, company 2001 with a shop) logged in on LoginActivity. */
    private Intent login() throws Exception {
        return LoggedIn.login("13800000001");
    }

    /** login() after two route searches, 义乌→杭州 then 义乌→广州: the history, latest first. */
    private Intent loginAndSearch() throws Exception {
        Intent intent = login();
        // Each call runs a full SearchRouteActivity search, and the two searches later show as two
        // history chips. The 广州 search runs last and so becomes chip 0.
        SearchRouteActivityTest.search("330782", "义乌", "330100", "杭州");
        SearchRouteActivityTest.search("330782", "义乌", "440100", "广州");
        return intent;
    }

    /** A phone the server does not know, logged in by SMS code: a new account without a company. */
    private Intent loginNewUser() throws Exception {
        return loginNewUser("13900000099");
    }

    private Intent loginNewUser(String mobile) throws Exception {
        // The token is emptied so that the wait below ends only after LoginCodeActivity has
        // fetched a fresh one.
        SPUtils.putString(app, "access_token", "");
        LoginCodeActivity login = Robolectric.buildActivity(LoginCodeActivity.class,
                new Intent(app, LoginCodeActivity.class).putExtra("code", "200")).setup().get();
        TestBackend.waitFor(() -> !SPUtils.getString(app, "access_token").isEmpty());
        ((EditText) login.findViewById(R.id.et_username)).setText(mobile);
        login.findViewById(R.id.tv_code).performClick();
        // The code is read back from the stub server once it holds one for this phone, then typed
        // into the password field.
        TestBackend.waitFor(() -> server.authcode(mobile) != null);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(server.authcode(mobile));
        ((CheckBox) login.findViewById(R.id.cb_1)).setChecked(true);
        Thread.sleep(510);
        login.findViewById(R.id.tv_login).performClick();
        // The intent of the screen that login starts is returned, and main builds MainActivity
        // from it.
        TestBackend.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /** MainActivity with its home tab loaded (the route card answered); started screens drained. */
    private MainActivity main(Intent intent, String... permissions) throws Exception {
        // Only the permissions passed in are granted; the rest lead to permission screens, which
        // the loops below remove.
        shadowOf(app).grantPermissions(permissions);
        // apply_status is primed with 99 so that the wait ends only when the home tab has written
        // a real status; for the existing user that value is 3.
        SPUtils.putInt(app, "apply_status", 99);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TestBackend.waitFor(() -> 99 != SPUtils.getInt(app, "apply_status"));
        // Both queues are drained so that started reads only the screens launched by a test's own
        // taps.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the screen asking for a permission not granted
        }
        while (shadowOf(main).getNextStartedActivityForResult() != null) {
            // and the same as started for a result
        }
        return main;
    }

    private static HomeFragment home(MainActivity main) {
        // The home tab is found by type, so its position among the fragments does not matter.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        throw new AssertionError("no home tab");
    }

    private static View view(MainActivity main, int id) {
        return home(main).getView().findViewById(id);
    }

    /** A tap; ButterKnife takes the next one only after the main looper ran. */
    private static void click(MainActivity main, int id) {
        // Unlike WaitDeliverActivityTest.click, this does not re-arm the guard by reflection, so a
        // following tap in the same test works only because the looper ran here.
        view(main, id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) view(main, id)).getText().toString();
    }

    /**
     * Searches the view tree depth first and returns the first QBadgeView found, or null if there
     * is none.
     */
    private static QBadgeView badge(View v) {
        if (v instanceof QBadgeView) {
            return (QBadgeView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                QBadgeView b = badge(((ViewGroup) v).getChildAt(i));
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    /**
     * Each call takes the next started intent off the queue, so consecutive calls check
     * consecutive launches.
     */
    private static Intent started(Activity activity, Class<?> screen) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void refreshLoadsHistoryBadgeAndServiceTel() throws Exception {
        MainActivity main = main(loginAndSearch());
        RecyclerView rvHis = (RecyclerView) view(main, R.id.rvHis);
        // The history, agent phone, title and badge are all awaited before any of them is
        // asserted, since each may arrive at a different time.
        TestBackend.waitFor(() -> TestBackend.texts(main).contains("义乌\u2192杭州")
                && "13800009999".equals(SPUtils.getString(app, "agent_tel")) && "顺达物流".equals(text(main, R.id.tv_home_title))
                && badge(home(main).getView()) != null && badge(home(main).getView()).isShown());
        // The two searches made in loginAndSearch give two history chips.
        assertEquals(2, rvHis.getAdapter().getItemCount());
        assertTrue(TestBackend.texts(main).contains("义乌\u2192广州"));

        QBadgeView badge = badge(home(main).getView());
        assertEquals("1", badge.getText().toString());
        assertTrue(badge.isShown());

        assertEquals("13800009999", SPUtils.getString(app, "agent_tel"));
        assertEquals("陈经理", SPUtils.getString(app, "agent_name"));
        assertEquals("顺达物流", text(main, R.id.tv_home_title));

        // The banner's first child holds the pages; once it has one page, that page must show the
        // served image, checked by one pixel.
        ViewGroup pages = (ViewGroup) ((ViewGroup) view(main, R.id.banner)).getChildAt(0);
        TestBackend.waitFor(() -> pages.getChildCount() == 1);
        assertEquals(0xff3070c0, Pictures.shown((ImageView) pages.getChildAt(0)).getPixel(5, 5));
    }

    @Test
    public void settleStatusDecidesTheRouteAndVisitCards() throws Exception {
        MainActivity main = main(login());
        RecyclerView rView = (RecyclerView) view(main, R.id.rView);
        // The existing user's route card lists three rows, and the empty layout stays hidden.
        TestBackend.waitFor(() -> rView.getAdapter() != null && rView.getChildCount() == 3);
        List<String> texts = TestBackend.texts(main);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(
                "我的线路", "您当前拥有线路3条，赶紧去网点认证吧!", "马上去认证>>", "王五", "13900001111")));
        assertEquals(View.GONE, view(main, R.id.layoutEmpty).getVisibility());
        assertEquals(3, SPUtils.getInt(app, "apply_status"));

        // A new account without a company gets the settle prompts on both cards, with Login_id 0
        // and apply_status -1.
        MainActivity newcomer = main(loginNewUser());
        texts = TestBackend.texts(newcomer);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(
                "您还未入驻哦，入驻后即可参与竞价哦~~!", "您还未入驻哦，入驻后即可查看访问记录~~!", "马上去入驻>>")));
        assertEquals(0, SPUtils.getInt(app, "Login_id"));
        assertEquals(-1, SPUtils.getInt(app, "apply_status"));
    }

    @Test
    public void locationBecomesTheStartCity() throws Exception {
        MainActivity main = main(login(), Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // With location granted, the start city is set from the location and saved with its
        // latitude.
        TestBackend.waitFor(() -> "义乌".equals(text(main, R.id.tvCity)));
        assertEquals("义乌", SPUtils.getString(app, "locationCity"));
        assertEquals("29.3068", SPUtils.getString(app, "latitude"));

        System.setProperty("amap.adcode", "330702"); // a district: its city is the start
        // initLocation is run again so that the new property is read, and the district code ends
        // with its city, 金华, as the start.
        home(main).initLocation();
        TestBackend.waitFor(() -> "金华".equals(text(main, R.id.tvCity)));
        assertEquals("金华", SPUtils.getString(app, "locationCity"));
    }

    @Test
    public void startAndEndArePickedOnTheCityScreen() throws Exception {
        MainActivity main = main(login());
        Thread.sleep(1510); // past Utils.isFastrequest(1500) of an earlier tap
        click(main, R.id.tvEndCity);
        // Choosing the end before any start only shows this toast.
        assertEquals("请先选择起点", ShadowToast.getTextOfLatestToast());

        Thread.sleep(1510);
        click(main, R.id.lyoutLocation);
        // Picking the start is a for-result launch with start 1, and the Contact returned in the
        // result becomes the start city.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SearchDestinationActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(1, pick.intent.getIntExtra("start", 0));
        Intent picked = new Intent().putExtra("contact", new Contact("杭州", "330100", "330100", "浙江省杭州市"));
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        assertEquals("杭州", text(main, R.id.tvCity));

        Thread.sleep(1510);
        click(main, R.id.tvEndCity);
        // Picking the end uses start 2 and carries the chosen start's code and name, with the same
        // code as the start point id.
        Intent end = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(SearchDestinationActivity.class.getName(), end.getComponent().getClassName());
        assertEquals(2, end.getIntExtra("start", 0));
        assertEquals("330100", end.getStringExtra("start_adcode"));
        assertEquals("杭州", end.getStringExtra("start_adname"));
        assertEquals("330100", end.getStringExtra("start_point_id"));
    }

    @Test
    public void historyChipSearchesItsRouteAgain() throws Exception {
        MainActivity main = main(loginAndSearch());
        RecyclerView rvHis = (RecyclerView) view(main, R.id.rvHis);
        TestBackend.waitFor(() -> rvHis.getChildCount() == 2);
        // Chip 0 is the latest search, so it reopens the 义乌 to 广州 route with levle 2 and leaves
        // the start city unchanged.
        rvHis.getChildAt(0).findViewById(R.id.tvRoute).performClick();
        Intent search = started(main, SearchRouteActivity.class);
        assertEquals("330782", search.getStringExtra("start_adcode"));
        assertEquals("义乌", search.getStringExtra("start_adname"));
        assertEquals("440100", search.getStringExtra("end_adcode"));
        assertEquals("广州", search.getStringExtra("end_adname"));
        assertEquals(2, search.getIntExtra("levle", 0));
        assertEquals("义乌", text(main, R.id.tvCity));
    }

    @Test
    public void heldToSpeakSearchesTheSpokenRoute() throws Exception {
        System.setProperty("iflytek.text", "义乌到转塘街道");
        MainActivity main = main(login(), Manifest.permission.RECORD_AUDIO);
        View tvSearch = view(main, R.id.tvSearch);
        // Pressing tvSearch opens the recording dialog with the slide-up cancel hint.
        tvSearch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        TestBackend.waitFor(() -> true);
        Dialog record = ShadowDialog.getLatestDialog();
        assertEquals("手指上滑，取消搜索", ((TextView) record.findViewById(R.id.tv_hint)).getText().toString());

        Thread.sleep(400);
        // Releasing closes the dialog, and the spoken text becomes a route search from the start
        // city's 330782 to a street's code. pcoad carries 330100, the code these tests pair with
        // 杭州.
        tvSearch.dispatchTouchEvent(MotionEvent.obtain(0, 400, MotionEvent.ACTION_UP, 10, 10, 0));
        assertFalse(record.isShowing());
        TestBackend.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent search = started(main, SearchRouteActivity.class);
        assertEquals("330782", search.getStringExtra("start_adcode"));
        assertEquals("330106013", search.getStringExtra("end_adcode"));
        assertEquals("330100", search.getStringExtra("pcoad"));
    }

    @Test
    public void companySearchAndLastMileCityEntries() throws Exception {
        MainActivity main = main(login(), Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        TestBackend.waitFor(() -> "义乌".equals(text(main, R.id.tvCity)));
        // layout_right switches to company search; with an empty name, tvCompany only toasts and
        // starts nothing.
        click(main, R.id.layout_right);
        click(main, R.id.tvCompany);
        assertEquals("请输入公司的名称进行搜索!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        ((EditText) view(main, R.id.et_company)).setText("顺达");
        click(main, R.id.tvCompany);
        Intent company = started(main, SearchCompanyActivity.class);
        assertEquals("顺达", company.getStringExtra("companyName"));
        // The company search gets 330700 and 金华, even though tvCity shows 义乌.
        assertEquals(330700, company.getIntExtra("cityCode", 0));
        assertEquals("金华", company.getStringExtra("cityName"));

        // layout_end reveals tv_company, and tapping it opens SearchDestinationActivity with isCom
        // 2.
        click(main, R.id.layout_end);
        assertEquals(View.VISIBLE, view(main, R.id.tv_company).getVisibility());
        click(main, R.id.tv_company);
        assertEquals(2, started(main, SearchDestinationActivity.class).getIntExtra("isCom", 0));
    }

    @Test
    public void statusCardsOpenTheSettleOrOutletScreens() throws Exception {
        MainActivity main = main(login());
        click(main, R.id.layoutRoute);
        // For a user with a company, both cards open LogisticsComActivity with type 0; for a new
        // account, they open EstablishAddressActivity with type 0.
        assertEquals(0, started(main, LogisticsComActivity.class).getIntExtra("type", -1));
        click(main, R.id.layoutEmpty);
        assertEquals(0, started(main, LogisticsComActivity.class).getIntExtra("type", -1));

        MainActivity newcomer = main(loginNewUser());
        click(newcomer, R.id.layoutRoute);
        assertEquals(0, started(newcomer, EstablishAddressActivity.class).getIntExtra("type", -1));
        click(newcomer, R.id.layoutEmpty);
        assertEquals(0, started(newcomer, EstablishAddressActivity.class).getIntExtra("type", -1));
    }

    @Test
    public void settleInApplicationUnderReviewIsToldOnTheCards() throws Exception {
        Intent intent = loginNewUser();
        Map<String, String> form = new HashMap<>();
        // Every listed field is sent with the same value. The application is then pending, so
        // Login_id becomes 1 and the empty card only toasts.
        for (String k : new String[]{"seller_name", "detailed_address", "address_id", "contacts_person", "door_photo_url", "contacts_phone"}) {
            form.put(k, "1");
        }
        App.getAppComponent().retrofitHelper().applyCom(form).toBlocking().first();
        MainActivity main = main(intent);
        assertEquals(1, SPUtils.getInt(app, "Login_id"));
        click(main, R.id.layoutEmpty);
        assertEquals("你的入驻申请正在加紧审核中，请再耐心等待下！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void firstUseHintStaysAwayOnceDismissed() throws Exception {
        Intent intent = login();
        MainActivity main = main(intent);
        // The first-use hint shows on first open. Tapping it hides it and sets Is_first_login, and
        // a second MainActivity built from the same intent keeps it hidden.
        assertEquals(View.VISIBLE, view(main, R.id.ivFirst).getVisibility());
        click(main, R.id.ivFirst);
        assertEquals(View.GONE, view(main, R.id.ivFirst).getVisibility());
        assertTrue(SPUtils.getBoolean(app, "Is_first_login"));
        assertEquals(View.GONE, view(main(intent), R.id.ivFirst).getVisibility());
    }

    @Test
    public void homeTabSignsIntoImAndSetsThePushAlias() throws Exception {
        main(login());
        // The home tab signs into JMessage and stores 10001 as the push alias.
        TestBackend.waitFor(() -> JMessageClient.getMyInfo() != null);
        assertEquals("10001", app.getSharedPreferences("push_alias", Context.MODE_PRIVATE).getString("alias", ""));
    }

    @Test
    public void companyRegisteredUnderThePhoneIsClaimed() throws Exception {
        MainActivity main = main(loginNewUser("13900000002")); // the contact phone of 安达快运's point
        // showPop is called directly with a company name and seller id. Binding closes the dialog
        // and saves the claimed seller and shop ids.
        home(main).showPop("北京安达快运有限公司", "2002");
        Dialog claim = ShadowDialog.getLatestDialog();
        assertEquals("北京安达快运有限公司", ((TextView) claim.findViewById(R.id.tvContent)).getText().toString());
        claim.findViewById(R.id.tvBind).performClick();
        TestBackend.waitFor(() -> "认领成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(claim.isShowing());
        assertEquals("2002", SPUtils.getString(app, "seller_id"));
        assertEquals("3002", SPUtils.getString(app, "shop_id"));

        ((SmartRefreshLayout) view(main, R.id.refreshLayout)).autoRefresh(); // the new company is handed on
        // After the refresh, the title and Login_id 2 reflect the claimed company.
        TestBackend.waitFor(() -> "安达快运".equals(text(main, R.id.tv_home_title)));
        assertEquals(2, SPUtils.getInt(app, "Login_id"));
    }
}
