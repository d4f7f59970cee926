/*
 * Shows the signed-in user's avatar full screen and lets the user replace it. At start the image
 * comes from the "is_headimg" preference, and the right toolbar icon opens a PopwIcon popup. The
 * chosen picture returns through onActivityResult. On a worker thread its path goes first to
 * JMessageClient as the chat avatar, and only if that succeeds is it handed to the presenter's
 * upLoad. A non-empty URL reaching showImg is displayed and posted as logo_url through getData. A
 * code-1 reply to that request stores the logo URL back into "is_headimg", so the next visit shows
 * it.
 */
package com.drarilin.shop.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.moder.bean.ResultBean;
import com.drarilin.shop.moder.bean.UserInfo;
import com.drarilin.shop.presenter.MinePresenter;
import com.drarilin.shop.presenter.contract.MineContract;
import com.drarilin.shop.util.ImageLoader;
import com.drarilin.shop.util.SPUtils;
import com.drarilin.shop.util.ThreadUtil;
import com.drarilin.shop.util.UploadFile;
import com.drarilin.shop.view.PopwIcon;
import com.drarilin.shop.widget.photoPicker.PhotoPickerActivity;
import com.drarilin.shop.widget.photoPicker.camera.CameraUtil;

import flyn.Eyes;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ImageEnlargeActivity extends BaseActivity<MinePresenter> implements MineContract.View{
    /**
     * Path of the last picked or captured photo. The upload runnable reads it later on another
     * thread, so it keeps its value after onActivityResult returns.
     */
    String url="";
    PopwIcon iconPopw;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.tool_bar)
    Toolbar tool_bar;
    @BindView(R.id.id_iv_right)
    ImageView id_iv_right;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_image_enlarge;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText("我的头像");
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        ivBack.setImageResource(R.drawable.app_back_white);
        Eyes.setStatusBarLightMode(this, getResources().getColor(R.color.black));

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tool_bar.setBackgroundColor(getResources().getColor(R.color.black));
        id_iv_right.setImageResource(R.drawable.image_point);
        // Skipped when no avatar has been saved yet, which leaves the layout's own image in place.
        if (!TextUtils.isEmpty(SPUtils.getString(this, "is_headimg"))) {
            ImageLoader.load(this, SPUtils.getString(this, "is_headimg"), iv_head);
        }
        id_iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new popup is built on each tap, replacing the reference to any earlier one.
                iconPopw = new PopwIcon(ImageEnlargeActivity.this, 0);
                iconPopw.showView(view);
            }
        });

    }

    @Override
    public void showContent(BaseBean<ResultBean> bean) {
        // Only code 1 counts as success; on any other code the stored avatar URL stays unchanged.
        if (1==bean.getCode()) {
            SPUtils.putString(this, "is_headimg", bean.getData().getLogo_url());
        }
    }

    @Override
    public void showResult(BaseBean<UserInfo> bean) {

    }

    @Override
    public void showImg(String url) {
        // An empty URL means there is nothing to show or save, so no request is sent.
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.load(this,url,iv_head);
            Map<String, String> params = new HashMap<>();
            params.put("logo_url", url);
            mPresenter.getData(params);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two result codes are accepted: the picker's own code, whose extras carry the chosen
        // path, and RESULT_OK, where the path is read from the camera helper instead.
        if (resultCode == PhotoPickerActivity.PHONT_PICKER_RESULT) {
            Bundle bundle = data.getExtras();
            url = bundle.getString(PhotoPickerActivity.URL);
        }

        if (resultCode == RESULT_OK) {
            url = CameraUtil.getInstance().getPhotoPath();
        }
        // Any other result code, or no path from either source, ends here before any network work
        // starts.
        if ((resultCode != PhotoPickerActivity.PHONT_PICKER_RESULT && resultCode != RESULT_OK)
                || TextUtils.isEmpty(url)) {
            return;
        }
        ThreadUtil.runInThread(new Runnable() {
            @Override
            public void run() {

                JMessageClient.updateUserAvatar(new File(url), new BasicCallback() {
                    @Override
                    public void gotResult(int responseCode, String responseMessage) {

                        // Response code 0 means the chat avatar was updated, and only then is the
                        // file sent to the presenter, so the server upload always waits on that
                        // step.
                        if (responseCode==0)
                        {
                            if(!TextUtils.isEmpty(url)) {
                                mPresenter.upLoad(UploadFile.upLoad(url));
                            }
                        }
                        else
                        {
                            showToast("头像更改失败!");
                        }
                    }
                });

            }
        });
    }
}
