/*
 * Activity shown with the shared IM title layout; no views or data are set up beyond the layout.
 */
package com.drarilin.shop.ui.imonline.activity;

import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.presenter.ImOnlinePresenter;

/**
 * Settings of one IM friend.
 */
public class FriendSettingActivity extends BaseActivity<ImOnlinePresenter> {

    @Override
    protected void initInject() {
        // Has the activity component inject this screen's dependencies.
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_im_title;
    }

    @Override
    protected void initEventAndData() {
    }
}
