/*
 * Shows a remote notice page in a WebView and, when the open button is tapped, fetches the wallet
 * through the presenter to decide where to go next. Once the page finishes loading, a non-empty
 * page title replaces the fixed header text. showInfo sends a successful wallet reply either to
 * FreePickActivity or to RechargeActivity and closes this screen in both cases.
 */
package com.drarilin.shop.ui.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.moder.bean.ResultStringBean;
import com.drarilin.shop.moder.bean.WalletBean;
import com.drarilin.shop.presenter.WalletPresenter;
import com.drarilin.shop.presenter.contract.WalletContract;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class NeedKnowActivity extends BaseActivity<WalletPresenter> implements WalletContract.View {
    @BindView(R.id.sw_platom)
    WebView swPlatom;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.tvOpen)
    TextView tvOpen;
    private String url = "http://www.shop.example/packageDelivery.html";
    /**
     * Read from the fromType extra; 0 shows the open button, while other values leave it as the
     * layout defines it.
     */
    private int fromType = 0;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_need_know;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("包提货开通须知");
        fromType = getIntent().getIntExtra("fromType", 0);
        // JavaScript is enabled so scripts on the loaded page can run.
        swPlatom.getSettings().setJavaScriptEnabled(true);
        swPlatom.getSettings().setBuiltInZoomControls(true);
        swPlatom.getSettings().setUseWideViewPort(true);  //将图片调整到适合webview的大小
        swPlatom.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        swPlatom.setWebChromeClient(new WebChromeClient());
        // The cache is cleared before loading so the page is not served from an earlier cached
        // copy.
        swPlatom.clearCache(true);
        swPlatom.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String title = view.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    tvTitle.setText(title);
                }
            }
        });
        swPlatom.loadUrl(url);
        tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String ,String> params=new HashMap<>();
                mPresenter.getWallert(params);
            }
        });
        if(fromType==0){
            tvOpen.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void showInfo(BaseBean<WalletBean> c) {
        // A reply with a code other than 1 leaves the screen as it is.
        if(1==c.getCode()){
            Intent intent;
            // compareTo returns 1 only for a strictly positive balance: 0.01 opens
            // FreePickActivity, while 0 or a negative balance shows the toast and opens
            // RechargeActivity with pick set to 1.
            if(c.getData().getMoney().compareTo(BigDecimal.ZERO)==1){
                intent =new Intent(this,FreePickActivity.class);
                startActivity(intent);
            }else{
                showToast("余额不足，请先充值后再开通!");
                intent =new Intent(this,RechargeActivity.class);
                intent.putExtra("pick", 1);
                startActivity(intent);
            }
            finish();
        }
    }

    @Override
    public void showRecharge(BaseBean<ResultStringBean> c) {

    }
}
