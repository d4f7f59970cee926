/*
 * Tests the page of a trunk-line company at one of its points, as a logged-in user. The claimed
 * company 2001 at point 5001 shows its point details and routes, and it is saved to the collection
 * so that it stays checked when reopened. That page also offers map navigation, calls through
 * PhoneListenService, chat and WeChat sharing. The unclaimed company 2002 at point 5002 shows its
 * notice, hides chat and leads to company certification. The error report also opens when the page
 * has only a seller id.
 */
package com.drarilin.shop.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.drarilin.shop.R;
import com.drarilin.shop.Pictures;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.app.App;
import com.drarilin.shop.moder.bean.LogisticBean;
import com.drarilin.shop.service.PhoneListenService;
import com.drarilin.shop.ui.imonline.activity.ChatActivity;
import com.drarilin.shop.ui.mine.activity.CompanyAuthenActivity;
import com.drarilin.shop.ui.mine.activity.Wechat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;

/** A trunk-line company's page at one of its points: detail, collect, navigation, chat, notice, call, share. */
@RunWith(RobolectricTestRunner.class)
public class LogisticsDetaiil2ActivityTest {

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

    /**
     * Static so it needs no test instance. It fills a LogisticBean with net, seller and name,
     * passes it with title, isThree=false and the seller id, and returns once the point address
     * has been filled.
     */
    static LogisticsDetaiil2Activity open(String sellerId, String netId, String name) throws Exception {
        LogisticBean bean = new LogisticBean();
        bean.setNet_id(netId);
        bean.setLogistics_seller_id(sellerId);
        bean.setLogistics_seller_name(name);
        LogisticsDetaiil2Activity screen = Robolectric.buildActivity(LogisticsDetaiil2Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), LogisticsDetaiil2Activity.class).putExtra("title", name)
                        .putExtra("isThree", false).putExtra("bean", bean).putExtra("logistic_seller_id", sellerId)).setup().get();
        TestBackend.waitFor(() -> ((TextView) screen.findViewById(R.id.tvDotAddr)).getText().length() > 0);
        return screen;
    }

    private static String text(LogisticsDetaiil2Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePointCollectsItAndCallsIt() throws Exception {
        LogisticsDetaiil2Activity screen = open("2001", "5001", "义乌顺达物流有限公司");
        // The point name combines province, city and the short area name in parentheses.
        assertEquals("浙江省金华市(义乌)", text(screen, R.id.tvPointName));
        // The address is shown with three leading spaces.
        assertEquals("   义乌市国际物流园A区12号", text(screen, R.id.tvDotAddr));
        // tvName joins the mobile and the landline after 收货点.
        assertEquals("收货点：13900000001 0579-85550001", text(screen, R.id.tvName));
        assertEquals("申请加入此公司", text(screen, R.id.tvBind));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layoutIm).getVisibility());
        // mItemList is read directly on the activity; it holds the point's three routes, first
        // 义乌-北京.
        assertEquals(3, screen.mItemList.size());
        assertEquals("义乌-北京", screen.mItemList.get(0).getRoute_name());

        screen.findViewById(R.id.ivCollect).performClick();
        // The collection is checked on the server through collected(), not through the checkbox.
        TestBackend.waitFor(() -> collected().contains("5001"));
        LogisticsDetaiil2Activity again = open("2001", "5001", "义乌顺达物流有限公司");
        // A newly opened page for the same point must show the collected state it loaded.
        assertTrue(((CheckBox) again.findViewById(R.id.ivCollect)).isChecked());

        screen.findViewById(R.id.ivNav).performClick();
        // With none of the three map apps installed, navigation only shows a toast.
        assertEquals("请先安装高德地图、百度地图或腾讯地图", ShadowToast.getTextOfLatestToast());
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Registers a package named com.autonavi.minimap with the package manager, so the next tap
        // finds a map app.
        shadowOf(app.getPackageManager()).installPackage(amap);
        screen.findViewById(R.id.ivNav).performClick();
        Intent nav = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", nav.getPackage());
        // The navigation intent targets that package, and its data carries the destination
        // coordinates to four decimals.
        assertTrue(nav.getDataString(), nav.getDataString().contains("dlat=29.3060&dlon=120.0750"));

        WaitDeliverActivityTest.click(screen.findViewById(R.id.tvName));
        PopupWindow call = shadowOf(app).getLatestPopupWindow();
        // tv_album is the popup's first option here, used to place the call.
        call.getContentView().findViewById(R.id.tv_album).performClick();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(PhoneListenService.class.getName(), service.getComponent().getClassName());
        // The landline number, not the mobile, is the one called and handed to PhoneListenService.
        assertEquals("0579-85550001", service.getStringExtra("phoneNum"));
        assertEquals("5001", ((LogisticBean) service.getSerializableExtra("logisticBean")).getNet_id());
        assertEquals("5001", ((LogisticBean) service.getSerializableExtra("logisticBean")).getAddress_id()); // sent with the call log
        // Besides starting the service, the call option starts a tel: activity for the same
        // number.
        assertEquals("tel:0579-85550001", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void errorReportOpensWithOnlyASellerId() throws Exception {
        // No bean, title or net id is given; the error-report button must still work with only
        // logistic_seller_id.
        LogisticsDetaiil2Activity screen = Robolectric.buildActivity(LogisticsDetaiil2Activity.class,
                new Intent(app, LogisticsDetaiil2Activity.class).putExtra("logistic_seller_id", "2001")).setup().get();
        WaitDeliverActivityTest.click(screen.findViewById(R.id.ivCuo));
        assertEquals(ErrorRecoveryActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Fetches the user's collection from the server and returns its net ids, each followed by one
     * space.
     */
    private static String collected() {
        StringBuilder ids = new StringBuilder();
        List<LogisticBean> rows = App.getAppComponent().retrofitHelper().collectComList(new HashMap<>()).toBlocking().first().getData();
        for (LogisticBean row : rows) {
            ids.append(row.getNet_id()).append(' ');
        }
        return ids.toString();
    }

    @Test
    public void chatsWithTheCompany() throws Exception {
        LogisticsDetaiil2Activity screen = open("2001", "5001", "义乌顺达物流有限公司");
        WaitDeliverActivityTest.click(screen.findViewById(R.id.layoutIm));
        TestBackend.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // Chat opens ChatActivity with the company's chat target id from the server.
        assertEquals("route10001", chat.getStringExtra("targetId"));
    }

    @Test
    public void sharesThePageWithItsDoorPhoto() throws Exception {
        // Must run before the page opens so the share can go to com.tencent.mm.
        Wechat.install();
        LogisticsDetaiil2Activity screen = open("2001", "5001", "义乌顺达物流有限公司");
        // The share is tapped only after id_iv_right is visible, which the test takes as the sign
        // that the page's data has loaded.
        TestBackend.waitFor(() -> screen.findViewById(R.id.id_iv_right).getVisibility() == View.VISIBLE);
        shadowOf(app).clearNextStartedActivities();
        WaitDeliverActivityTest.click(screen.findViewById(R.id.layoutShare));
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        // The shared web page URL ends with the seller and net ids of this page.
        assertTrue(request.getStringExtra("_wxwebpageobject_webpageUrl").endsWith("logistics_seller_id=2001&net_id=5001"));
        byte[] thumb = request.getByteArrayExtra("_wxobject_thumbdata");
        // The decoded thumbnail is checked at pixel (5,5) against a fixed ARGB value.
        assertEquals(0xffb07040, BitmapFactory.decodeByteArray(thumb, 0, thumb.length).getPixel(5, 5));
    }

    @Test
    public void showsTheNoticeOfAnUnclaimedCompany() throws Exception {
        LogisticsDetaiil2Activity screen = open("2002", "5002", "北京安达快运有限公司");
        // The unclaimed company's notice text is shown on the page itself.
        assertEquals("北京线本月运费九折", text(screen, R.id.tvMsg));
        assertEquals(View.GONE, screen.findViewById(R.id.layoutIm).getVisibility());
        // An unclaimed company hides chat and offers the claim button instead of the join button.
        assertEquals("我要认领此公司", text(screen, R.id.tvBind));

        WaitDeliverActivityTest.click(screen.findViewById(R.id.layoutNotice));
        // The notice dialog appears after a reply, so the test waits until it is showing.
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("北京线本月运费九折", ((TextView) notice.findViewById(R.id.tvMsg)).getText().toString());
        assertEquals("北京安达快运有限公司", ((TextView) notice.findViewById(R.id.tvLogs)).getText().toString());
        assertTrue(Pictures.code(notice.findViewById(R.id.ivCode)));

        WaitDeliverActivityTest.click(screen.findViewById(R.id.tvBind));
        Intent claim = shadowOf(screen).getNextStartedActivity();
        assertEquals(CompanyAuthenActivity.class.getName(), claim.getComponent().getClassName());
        // Claiming opens CompanyAuthenActivity with this company's id as seller_id.
        assertEquals("2002", claim.getStringExtra("seller_id"));
    }
}
