/*
 * Shows the withdrawal request screen, where checking rbWx or rbAlipy, or tapping the confirm
 * image, opens a bottom popup over a dimmed window. The two radio buttons are kept mutually
 * exclusive by hand in their listeners. The three popup layouts are inflated once and reused,
 * while showpopw builds a new PopupWindow each time and stores it in popWindow, so onBackPressed
 * can dismiss it. The right title text opens TiXianDetailActivity.
 */
package com.drarilin.shop.ui.mine.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.presenter.LoginPresenter;

public class TiXianActivity extends BaseActivity<LoginPresenter> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;
    @BindView(R.id.layoutImg)
    RelativeLayout layoutImg;
    @BindView(R.id.rbWx)
    RadioButton rbWx;
    @BindView(R.id.rbAlipy)
    RadioButton rbAlipy;
    @BindView(R.id.iv_comfirm)
    ImageView iv_comfirm;
    /**
     * Holds only the most recent popup; each showpopw call replaces it.
     */
    private PopupWindow popWindow;
    /**
     * Popup contents are inflated once with no parent and reused by every showpopw call: view for
     * type 2 (confirm), wxView for type 0 and alipyView for type 1.
     */
    private View view = null;
    private View wxView = null;
    private View alipyView = null;

    @Override
    protected void initInject() {//注入
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_ti_xian;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText("提现申请");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        id_tv_right.setText("提现记录");
        id_tv_right.setVisibility(View.VISIBLE);
        layoutImg.setVisibility(View.GONE);
        LayoutInflater lf = LayoutInflater.from(this);
        view = lf.inflate(R.layout.pop_tixian, null);
        wxView = lf.inflate(R.layout.pop_wx, null);
        alipyView = lf.inflate(R.layout.pop_alipy, null);
        rbWx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only the change to checked acts. Unchecking the other button fires that button's
                // listener with false, which does nothing, so only one popup opens.
                if(b){
                    rbAlipy.setChecked(false);
                    showpopw(rbWx,0);
                }

            }
        });
        rbAlipy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    rbWx.setChecked(false);
                    showpopw(rbAlipy,1);
                }
            }
        });
    }

    @OnClick({R.id.id_tv_right, R.id.iv_comfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_tv_right:
                Intent intent = new Intent(this,TiXianDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_comfirm:
                showpopw(iv_comfirm,2);
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    public void onBackPressed() {
        // Back first closes an open popup, whose dismiss listener restores the window alpha; the
        // activity finishes only when no popup is showing.
        if (popWindow!=null && popWindow.isShowing()){
            popWindow.dismiss();
        }else{
            finish();
        }
    }

    /**
     * Type 0 uses wxView, 2 uses view, and any other value (1 here) uses alipyView. The window is
     * dimmed to half alpha before the popup shows.
     */
    private void showpopw(View v,int type) {
        backgroundAlpha(0.5f);
        ImageView ivClose = null;
        if (type == 0){
            ivClose = wxView.findViewById(R.id.ivClose);
            popWindow = new PopupWindow(wxView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }else {
            if (2 == type){
                ivClose = view.findViewById(R.id.ivClose);
                popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }else{
                ivClose = alipyView.findViewById(R.id.ivClose);
                popWindow = new PopupWindow(alipyView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        showPop(v, popWindow);
        // The close handler restores the alpha and dismisses whatever popWindow holds when it is
        // tapped, which is the most recently created popup.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backgroundAlpha(1f);
                popWindow.dismiss();
            }
        });
    }
    public void showPop(View v, PopupWindow popWindow){
        popWindow.setFocusable(true);
        // 设置允许在外点击消失
        popWindow.setOutsideTouchable(true);
        // The background drawable is set together with outside touchability so that a touch
        // outside the popup dismisses it.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        // The popup accepts keyboard input, and its content resizes when the soft keyboard shows.
        popWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Every dismissal, whether by the close button, the back key or an outside touch, passes
        // through this listener and resets the alpha to 1.
        popWindow.setOnDismissListener(new poponDismissListener());
        popWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }
    /**
     * Dims or restores the whole activity window by changing the alpha of its attributes: 0.5
     * while a popup shows and 1 after it closes.
     */
    public void backgroundAlpha(float bgAlpha)
    {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
}
