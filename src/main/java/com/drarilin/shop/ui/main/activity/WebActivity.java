/*
 * Shows, in a WebView, the page whose address comes from the launching intent's "url" extra, with
 * JavaScript and zoom enabled. If the extra is null or empty, nothing is loaded. Otherwise the
 * cache is cleared before loading, so the page is not served from earlier cached files.
 */
package com.drarilin.shop.ui.main.activity;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.BindView;

import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.presenter.LoginPresenter;

public class WebActivity extends BaseActivity<LoginPresenter> {
    @BindView(R.id.sw_platom)
    WebView swPlatom;
    private String url = "";

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_banner_web;
    }

    @Override
    protected void initEventAndData() {
        // TextUtils.isEmpty covers both a missing extra and an empty string. In either case url
        // keeps its empty default and the WebView is left unconfigured.
        if (TextUtils.isEmpty(getIntent().getStringExtra("url"))) {
            return;
        }
        url = getIntent().getStringExtra("url");
        swPlatom.getSettings().setJavaScriptEnabled(true);
        swPlatom.getSettings().setBuiltInZoomControls(true);// 设置内置的缩放控件
        // Wide viewport together with overview mode makes the page open zoomed out to fit the
        // screen width.
        swPlatom.getSettings().setUseWideViewPort(true);//设置此属性，可任意比例缩放
        swPlatom.getSettings().setLoadWithOverviewMode(true);//设置webview推荐使用的窗口
        swPlatom.setWebChromeClient(new WebChromeClient());
        swPlatom.clearCache(true);
        swPlatom.loadUrl(url);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
