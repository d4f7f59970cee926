/*
 * Hosts the four bottom tabs and switches between their fragments by hiding and showing them, so
 * each tab's fragment keeps its state. initEventAndData builds the fragment array, reuses any
 * fragments the FragmentManager restored under the tags "tab0" to "tab3", shows tab 0, asks for
 * the location permission and opens the screen named by a push extra. onViewClicked, selectTab and
 * onResume share the shown index through currentTab. Index 0 must stay the HomeFragment, since
 * homeFragment is cast from it and receives the refreshes, the scroll-to-top and the permission
 * results.
 */
package com.drarilin.shop;

import android.Manifest;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.moder.bean.BannerBean;
import com.drarilin.shop.moder.bean.LogisticBean;
import com.drarilin.shop.moder.bean.MineRouteBean;
import com.drarilin.shop.moder.bean.NameAuthenBean;
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.moder.bean.UserInfo;
import com.drarilin.shop.presenter.MainPresenter;
import com.drarilin.shop.presenter.contract.HomeContract;
import com.drarilin.shop.search.Contact;
import com.drarilin.shop.ui.imonline.fragment.ImOnlineFragment;
import com.drarilin.shop.ui.main.fragment.HomeFragment;
import com.drarilin.shop.ui.main.fragment.HomeMainFragment;
import com.drarilin.shop.ui.mine.activity.EstablishAddressActivity;
import com.drarilin.shop.ui.mine.activity.MineWalletActivity;
import com.drarilin.shop.ui.mine.activity.NetDotActivity;
import com.drarilin.shop.ui.mine.fragment.MineFragment;
import com.drarilin.shop.util.SPUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

/**
 * The screen after login: four bottom tabs (首页, 专线, 消息, 我的) hosting HomeFragment,
 * HomeMainFragment, ImOnlineFragment and MineFragment.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements HomeContract.View {

    @BindView(R.id.tv_tab_home)
    TextView tvTabHome;
    @BindView(R.id.tv_tab_line)
    TextView tvTabLine;
    @BindView(R.id.tv_tab_msg)
    TextView tvTabMsg;
    @BindView(R.id.tv_tab_mine)
    TextView tvTabMine;

    /**
     * Same object as fragments[0], kept typed so that refreshes and permission results can reach
     * HomeFragment's own methods.
     */
    private HomeFragment homeFragment;
    /**
     * Indexed like tabs and like the numbers in onViewClicked: 0 home, 1 line, 2 messages, 3 mine.
     */
    private Fragment[] fragments;
    private TextView[] tabs;
    /**
     * Index of the shown tab, -1 until the first one is shown.
     */
    private int currentTab = -1;
    /**
     * Permission request codes: the microphone for voice search, the location for the start city.
     */
    private final int soundRequestCode = 101;
    private final int locationRequestCode = 102;

    @Override
    protected void initInject() {
        // Sets mPresenter; BaseActivity.onCreate calls this before it attaches the presenter.
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initEventAndData() {
        fragments = new Fragment[]{HomeFragment.newInstance("首页"), new HomeMainFragment(), new ImOnlineFragment(), new MineFragment()};
        for (int i = 0; i < fragments.length; i++) {
            // After the activity is recreated, the FragmentManager already holds the fragments
            // added under these tags. Reusing them stops a second, overlapping copy from being
            // added. The tag must match the one selectTab adds with.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                fragments[i] = restored;
            }
        }
        // The cast relies on a HomeFragment at index 0, also when it is a restored instance.
        homeFragment = (HomeFragment) fragments[0];
        // Same order as fragments, so selectTab can colour tabs[i] for fragments[i].
        tabs = new TextView[]{tvTabHome, tvTabLine, tvTabMsg, tvTabMine};
        // currentTab is still -1 here, so this call never takes the same-tab branch and always
        // runs the transaction.
        selectTab(0);
        // false asks for location; on success the listener calls homeFragment.initLocation.
        getPersimmions(false);
        openPushMessage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the visible home tab is refreshed on return; the other tabs are left as they are.
        if (0 == currentTab) {
            homeFragment.refres();
        }
    }

    @OnClick({R.id.tv_tab_home, R.id.tv_tab_line, R.id.tv_tab_msg, R.id.tv_tab_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_home:
                selectTab(0);
                break;
            case R.id.tv_tab_line:
                selectTab(1);
                break;
            case R.id.tv_tab_msg:
                selectTab(2);
                break;
            case R.id.tv_tab_mine:
                selectTab(3);
                break;
        }
    }

    /**
     * Shows the fragment of the tab, adding it the first time. Tapping the home tab again scrolls
     * the home page back to the top; coming back to it refreshes it.
     */
    private void selectTab(int index) {
        // A second tap on the shown tab builds no transaction; only the home tab reacts, by
        // scrolling to the top.
        if (index == currentTab) {
            if (0 == index) {
                homeFragment.getSmooth();
            }
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hides every other fragment that is already added rather than removing it, so their views
        // and state survive the switch.
        for (int i = 0; i < fragments.length; i++) {
            if (i != index && fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
        }
        // The first visit adds the fragment under the tag that initEventAndData looks for; later
        // visits only show it.
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.fl_content, fragments[index], "tab" + index);
        }
        // commit runs the transaction later on the main thread, so a newly added fragment has no
        // view right after this line.
        transaction.commit();
        for (int i = 0; i < tabs.length; i++) {
            // The selected tab is blue and the rest gray; for example, index 2 colours tvTabMsg
            // blue and the other three gray.
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.blue : R.color.gray));
        }
        // Set after the commit so the next tap on the same tab is caught by the check at the top.
        currentTab = index;
        // The first time the home page has no view yet; onResume refreshes it then.
        if (0 == index && homeFragment.getView() != null) {
            homeFragment.refres();
        }
    }

    /**
     * Asks for the microphone (isSound true, then voice search starts) or for the location
     * (isSound false, then the home page locates the start city).
     */
    public void getPersimmions(boolean isSound) {
        String[] permissions;
        int requestCode;
        if (isSound) {
            permissions = new String[]{Manifest.permission.RECORD_AUDIO};
            requestCode = soundRequestCode;
        } else {
            permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION};
            requestCode = locationRequestCode;
        }
        // The request code tells permissionListener which follow-up to run. The rationale dialog
        // is shown when AndPermission reports that the user should be told why before being asked
        // again.
        AndPermission.with(this)
                .requestCode(requestCode)
                .permission(permissions)
                .callback(permissionListener)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(MainActivity.this, rationale).show();
                    }
                }).start();
    }

    /**
     * Routes a grant by request code: 101 starts voice search and 102 starts locating, both on
     * homeFragment.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            if (soundRequestCode == requestCode) {
                homeFragment.startSound();
            } else if (locationRequestCode == requestCode) {
                homeFragment.initLocation();
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // Only a denial the user made permanent opens the settings dialog. A plain denial is
            // dropped without notice, and the feature simply does not start.
            if (AndPermission.hasAlwaysDeniedPermission(MainActivity.this, deniedPermissions)) {
                AndPermission.defaultSettingDialog(MainActivity.this, requestCode).show();
            }
        }
    };

    /**
     * A push tapped while the app was closed comes through SplashActivity with msg_type and
     * deliver_id; it opens the same screen as the message row in PushMessageActivity.
     */
    private void openPushMessage() {
        // Reads only the launch intent. Without a deliver_id, as on a normal launch, nothing
        // opens; msg_type defaults to 0, which matches no case.
        if (TextUtils.isEmpty(getIntent().getStringExtra("deliver_id"))) {
            return;
        }
        int msgType = getIntent().getIntExtra("msg_type", 0);
        Intent intent;
        if (35 == msgType) {
            // For type 35 the screen opens only when the stored apply_status is not 1; with
            // apply_status 1 the push opens nothing.
            if (1 != SPUtils.getInt(this, "apply_status")) {
                intent = new Intent(this, EstablishAddressActivity.class);
                startActivity(intent);
            }
        } else if (36 == msgType) {
            intent = new Intent(this, MineWalletActivity.class);
            startActivity(intent);
        } else if (37 == msgType) {
            intent = new Intent(this, NetDotActivity.class);
            startActivity(intent);
        }
    }

    /**
     * These HomeContract.View callbacks are all empty, so any result the presenter delivers to
     * this activity is dropped.
     */
    @Override
    public void showBanner(BaseBean<BannerBean> bannerBeanBaseBean) {

    }

    @Override
    public void showLevel(BaseBean<List<Contact>> baseBean) {

    }

    @Override
    public void showTransfer(BaseBean<List<RouteBean>> baseBean) {

    }

    @Override
    public void showUserInfo(BaseBean<UserInfo> baseBean) {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showContent(BaseBean<MineRouteBean> baseBean) {

    }

    @Override
    public void showInfo(BaseBean<LogisticBean> logisticBean) {

    }

    @Override
    public void showHis(BaseBean<List<LogisticBean>> baseBean) {

    }

    @Override
    public void ListSeller(BaseBean<List<NameAuthenBean>> baseBean) {

    }

    @Override
    public void showString(BaseBean<String> baseBean, int type) {

    }
}
