/*
 * Shows a notice preview whose title and action depend on the notice extra. With value 1 the
 * screen is a forward preview, and its button opens TransferActivity. Any other value, including
 * the default 0 when the extra is absent, shows the plain preview title and leaves the button
 * without an action.
 */
package com.drarilin.shop.ui.main.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.presenter.LoginPresenter;
import com.drarilin.shop.ui.main.adapter.NoticeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知预览
 */
public class NoticePreviewActivity extends BaseActivity<LoginPresenter> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    @BindView(R.id.rvNotice)
    RecyclerView rvNotice;

    NoticeAdapter mAdapter = null;
    List<String> listString = new ArrayList<>();
    private int notice = 0;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_preview_notice;
    }

    @Override
    protected void initEventAndData() {

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoticePreviewActivity.this.finish();
            }
        });

        notice = getIntent().getIntExtra("notice", 0);

        if (1 == notice){
            tvTitle.setText("转发预览");
            // Only forward mode relabels the button; in the other mode it keeps the text from the
            // layout.
            tv_notice.setText("去转发");
        }else {
            tvTitle.setText("通知预览");
        }

        listString.add("");
        listString.add("");
        listString.add("");

        tv_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The click listener is set in both modes but only navigates in forward mode.
                if (1 == notice){
                    Intent intent = new Intent(NoticePreviewActivity.this, TransferActivity.class);
                    startActivity(intent);
                }
            }
        });
    }
}
