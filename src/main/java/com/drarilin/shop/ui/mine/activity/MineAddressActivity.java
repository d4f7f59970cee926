/*
 * Shows the delivery address screen. initEventAndData sets the header to a title plus a right-hand
 * settings text, inflates the two popup layouts once, and gives rvAddress a
 * FullyLinearLayoutManager with nested scrolling turned off. Tapping the settings text opens a
 * small drop-down menu. Its first item closes the menu and opens a full-width bottom panel, and
 * the window stays dimmed to half opacity until that panel is dismissed. The add row starts
 * EstablishAddressActivity. Back closes the drop-down menu when it is showing and otherwise
 * finishes the activity.
 */
package com.drarilin.shop.ui.mine.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.presenter.LoginPresenter;
import com.drarilin.shop.util.Utils;
import com.drarilin.shop.widget.FullyLinearLayoutManager;

public class MineAddressActivity extends BaseActivity<LoginPresenter> {

    /*************  界面控件  ****************/
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.layoutImg)
    RelativeLayout layoutImg;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;
    @BindView(R.id.rvAddress)
    RecyclerView rvAddress;
    /**
     * These menu items are looked up in the inflated view rather than bound, because that layout
     * is not part of the activity's content view.
     */
    TextView tvService;
    TextView tvFeight;

    /***************** 弹框控件*******************/
    private PopupWindow popWindow;
    private PopupWindow popInfo;

    /**
     * Content of popWindow. It is inflated once in initEventAndData and reused each time a new
     * menu window is created.
     */
    private View view = null;
    /**
     * Content of popInfo, also inflated once, so it is non-null before showInfo can run.
     */
    private View infoView = null;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mine_address;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("收货地址");
        layoutImg.setVisibility(View.GONE);
        id_tv_right.setVisibility(View.VISIBLE);
        id_tv_right.setText("设置");

        view = LayoutInflater.from(this).inflate(R.layout.pop_set_select, null);
        tvService = (TextView) view.findViewById(R.id.tvService);
        tvFeight = (TextView) view.findViewById(R.id.tvSetFeight);

        infoView = LayoutInflater.from(this).inflate(R.layout.pop_set_service, null);

        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        rvAddress.setLayoutManager(manager);
        rvAddress.setNestedScrollingEnabled(false);


    }

    @OnClick({R.id.id_tv_right, R.id.layout_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_tv_right:
                showpopw(id_tv_right);
                break;
            case R.id.layout_add:
                Intent intent = new Intent(this, EstablishAddressActivity.class);
                startActivity(intent);
                break;
        }
    }


    /* 显示设置菜单popup窗体 */
    private void showpopw(View v) {
        // A new PopupWindow is built on every tap around the same inflated view, with width
        // Utils.dip2px(this, 100.0F) and a height that wraps its content.
        popWindow = new PopupWindow(view, Utils.dip2px(this, 100.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置pop获得焦点
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        // A background drawable is set so that, with outside touch enabled, a touch outside the
        // menu can dismiss it on older platform versions.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


        // The menu is placed below the anchor with x and y offsets of 80 and 40 pixels. The item
        // listeners are rebound on every show because the items belong to the shared view.
        popWindow.showAsDropDown(v, 80, 40, 1000);
        tvService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                // The menu is closed first so the info panel is the only popup on screen.
                showInfo(tvService);
            }
        });


        tvFeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });

    }


    /*************************** 弹出popup窗体 *******************************/
    private void showInfo(View v) {
        // The activity window is dimmed to half opacity, and poponDismissListener restores it to 1
        // however popInfo is closed.
        backgroundAlpha(0.5f);
        ImageView ivClose = (ImageView) infoView.findViewById(R.id.ivClose);
        popInfo = new PopupWindow(infoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置pop获得焦点
        popInfo.setFocusable(true);
        popInfo.setOutsideTouchable(true);
        popInfo.setBackgroundDrawable(new BitmapDrawable());
        popInfo.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popInfo.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popInfo.setOnDismissListener(new poponDismissListener());
        popInfo.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opacity is restored before dismissing; the dismiss listener then sets 1 again,
                // which changes nothing further.
                backgroundAlpha(1f);
                popInfo.dismiss();
            }
        });

    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole window, so every view in the activity fades together.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * 弹出框消失监听事件
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }

    }


    /**
     * 返回键: 菜单弹框显示时先关闭弹框
     */
    @Override
    public void onBackPressed() {
        // Only popWindow is checked here, and it is null until the menu has been opened once.
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        } else {
            finish();
        }
    }

}
