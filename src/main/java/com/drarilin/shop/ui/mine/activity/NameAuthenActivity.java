/*
 * Identity-card verification form: the user captures the front and back of a card with the camera,
 * each capture is uploaded, and the returned file strings are submitted together as auth_info. At
 * start-up the activity asks the presenter for any existing verification record, which showSeller
 * uses to pre-fill the name and both images. A capture goes through onActivityResult, which
 * records the request code and uploads the image, and then through showImg, which uses that
 * recorded code to decide which side the upload belongs to. CDpositive, CDside and the two slots
 * of imgList always change together and are the shared state read by the click handlers, the
 * submit step and the image viewer.
 */
package com.drarilin.shop.ui.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.drarilin.shop.R;
import com.drarilin.shop.app.App;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.moder.bean.LoadBeanlList;
import com.drarilin.shop.moder.bean.NameAuthenBean;
import com.drarilin.shop.moder.bean.RouteListBean;
import com.drarilin.shop.moder.bean.SellerFirstBean;
import com.drarilin.shop.moder.bean.UserInfo;
import com.drarilin.shop.presenter.BindEnterprisePresenter;
import com.drarilin.shop.presenter.contract.BindEnterpriseContract;
import com.drarilin.shop.util.ImageLoader;
import com.drarilin.shop.util.LogUtils;
import com.drarilin.shop.util.SPUtils;
import com.drarilin.shop.util.UploadFile;
import com.drarilin.shop.view.PopwIcon;
import com.wildma.idcardcamera.camera.IDCardCamera;

import okhttp3.MultipartBody;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class NameAuthenActivity extends BaseActivity<BindEnterprisePresenter> implements BindEnterpriseContract.View {
    @BindView(R.id.ivPositive)
    ImageView ivPositive;
    @BindView(R.id.ivNegative)
    ImageView ivNegative;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.layoutPositive)
    LinearLayout layoutPositive;
    @BindView(R.id.layout_1)
    LinearLayout layout_1;
    @BindView(R.id.layout_2)
    LinearLayout layout_2;
    @BindView(R.id.etName)
    TextView etName;
    /**
     * Filled from the logisticBean extra when present, and passed on unchanged as the seller extra
     * when type 1 moves on to company verification.
     */
    NameAuthenBean sellerBean = null;

    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.iv_delete2)
    ImageView iv_delete2;
    @BindView(R.id.tv_comfirm)
    TextView tv_comfirm;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_name_authen;
    }

    PopwIcon iconPopw;
    /**
     * Read from the intent: 1 relabels the submit button and makes a successful submit continue to
     * CompanyAuthenActivity; other values mark the user as verified and finish.
     */
    private int type = 0;
    private String seller_id = "";

    @Override
    protected void initEventAndData() {
        tvTitle.setText("实名认证");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        App.getInstance().addActivityTwo(this);
        Map<String, String> params = new HashMap<>();
        // Sent with an empty parameter map; the presenter's answer arrives through the View
        // callbacks, and showSeller pre-fills the form when it carries a record.
        mPresenter.serchAuth(params);
        type = getIntent().getIntExtra("type", 0);
        if (1 == type) {
            tv_comfirm.setText("下一步");
        }
        // seller_id keeps its empty default when the extra is missing or empty.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("seller_id"))) {
            seller_id = getIntent().getStringExtra("seller_id");
        }
        if (getIntent().getSerializableExtra("logisticBean") != null) {
            sellerBean = (NameAuthenBean) getIntent().getSerializableExtra("logisticBean");
        }
        // Two empty placeholders give imgList fixed slots, 0 for the front and 1 for the back, so
        // the later set(0, ...) and set(1, ...) calls never go out of range.
        imgList.add("");
        imgList.add("");
        layoutPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a front image present the tap opens the viewer; otherwise it opens the
                // camera with 1, the value showImg later expects for the front side.
                if (!TextUtils.isEmpty(CDpositive)) {
                    lookBigImg(imgList);
                } else {
                    IDCardCamera.create(NameAuthenActivity.this).openCamera(1);
                }
            }
        });
    }

    /**
     * Front and back image strings, from an upload or from the loaded record; an empty string
     * means that side still needs a capture.
     */
    private String CDpositive = "";
    private String CDside = "";
    private boolean isEdit = false;
    ArrayList<String> imgList = new ArrayList<>();


    @OnClick({R.id.iv_delete2,R.id.iv_delete, R.id.tv_comfirm, R.id.layoutHas, R.id.layoutNegative})
    public void onViewClicked(View view) {
        Map<String, String> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        switch (view.getId()) {
            case R.id.iv_delete:
                // Clearing a side resets its slot, its string, the delete icon, the placeholder
                // layout and the sample drawable, so the next tap on that side opens the camera
                // again instead of the viewer.
                imgList.set(0, "");
                CDpositive = "";
                iv_delete.setVisibility(View.GONE);
                layout_1.setVisibility(View.VISIBLE);
                ivPositive.setImageResource(R.drawable.sfzzm);
                break;
            case R.id.iv_delete2:
                CDside = "";
                imgList.set(1, "");
                iv_delete2.setVisibility(View.GONE);
                layout_2.setVisibility(View.VISIBLE);
                ivNegative.setImageResource(R.drawable.svfzfm);

                break;
            case R.id.layoutHas:
                iconPopw = new PopwIcon(this, 2);
                iconPopw.showView(view);
                break;
            case R.id.layoutNegative:
                if (!TextUtils.isEmpty(CDside)) {
                    lookBigImg(imgList);
                } else {
                    // The back side uses 2, which matches the second branch of showImg.
                    IDCardCamera.create(this).openCamera(2);
                }
                break;
            case R.id.tv_comfirm:
                // The front is checked before the back, so with both missing only the front prompt
                // appears and nothing is sent.
                if (TextUtils.isEmpty(CDpositive)) {
                    showToast("请上传身份证正面!");
                    return;
                } else if (TextUtils.isEmpty(CDside)) {
                    showToast("请上传身份证反面!");
                    return;
                }
                try {
                    jsonObject.put("identify_url_front", CDpositive);
                    jsonObject.put("identify_url_back", CDside);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The serialized object is passed through unescapeJson before it is sent as the
                // auth_info parameter, and the same text is logged.
                params.put("auth_info", StringEscapeUtils.unescapeJson(jsonObject.toString()));
                LogUtils.d("auth_info" + StringEscapeUtils.unescapeJson(jsonObject.toString()));
                showToast("个人资料已经提交审核!");
                mPresenter.auth(params);
                break;
        }
    }

    private int requeCode;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Recorded before the upload starts because showImg, called later with only the file
        // string, uses it to tell the front (1) from the back (2).
        requeCode = requestCode;
        // Only result code 17 triggers an upload; a capture with an empty image_path is ignored.
        if (resultCode == 17) { //成功
            String path = data.getStringExtra("image_path");
            if (!TextUtils.isEmpty(path)) {
                MultipartBody.Part mImage = UploadFile.upLoad(path);
                mPresenter.upLoad(mImage);
            }
        }
    }

    @Override
    public void showContent(BaseBean<String> b) {
        showToast(b.getData());
        // With code 1, type 1 moves on, carrying seller_id and the seller bean; any other type
        // is marked as authenticated and the screen closes.
        if (1 == b.getCode()) {
            if (1 == type) {
                Intent intent = new Intent(this, CompanyAuthenActivity.class);
                intent.putExtra("seller_id", seller_id);
                intent.putExtra("type", 1);
                intent.putExtra("seller", sellerBean);
                startActivity(intent);
                finish();
            } else {
                // MineinfoActivity reads this stored flag in onResume, so its status row shows
                // verified and its verification row stops opening this form.
                SPUtils.putInt(this, "is_auth", 1);
                finish();
            }
        }
    }

    @Override
    public void showInfo(BaseBean<SellerFirstBean> c) {

    }


    @Override
    public void showError() {

    }

    @Override
    public void ListSeller(BaseBean<List<NameAuthenBean>> b) {

    }


    @Override
    public void showSeller(BaseBean<NameAuthenBean> b) {
        // Pre-fill runs only for code 1 with data. Each side is filled only when its URL is
        // non-empty, and it sets the same fields a fresh upload does.
        if (1 == b.getCode() && b.getData() != null) {
            isEdit = true;
            etName.setText(b.getData().getUser_name());
            if (!TextUtils.isEmpty(b.getData().getAuth_info().getIdentify_url_front())) {
                ImageLoader.load(this, b.getData().getAuth_info().getIdentify_url_front(), ivPositive);
                CDpositive = b.getData().getAuth_info().getIdentify_url_front();
                layout_1.setVisibility(View.GONE);
                iv_delete.setVisibility(View.VISIBLE);
                imgList.set(0, b.getData().getAuth_info().getIdentify_url_front());
            }
            if (!TextUtils.isEmpty(b.getData().getAuth_info().getIdentify_url_back())) {
                ImageLoader.load(this, b.getData().getAuth_info().getIdentify_url_back(), ivNegative);
                CDside = b.getData().getAuth_info().getIdentify_url_back();
                layout_2.setVisibility(View.GONE);
                iv_delete2.setVisibility(View.VISIBLE);
                imgList.set(1, b.getData().getAuth_info().getIdentify_url_back());
            }
        }
    }


    @Override
    public void showImg(String file) {
        if (!TextUtils.isEmpty(file)) {
            // An empty file string changes nothing, and a request code other than 1 or 2 also
            // leaves both sides untouched.
            if (requeCode == 1) {
                layout_1.setVisibility(View.GONE);
                CDpositive = file;
                imgList.set(0, CDpositive);
                iv_delete.setVisibility(View.VISIBLE);
                ImageLoader.load(this, file, ivPositive);
            } else if (requeCode == 2) {
                CDside = file;
                imgList.set(1, CDside);
                iv_delete2.setVisibility(View.VISIBLE);
                layout_2.setVisibility(View.GONE);
                ImageLoader.load(this, file, ivNegative);
            }
        }

    }

    @Override
    public void showError(String e) {
        showToast(e);
    }

    @Override
    public void showRouteList(BaseBean<RouteListBean> c) {

    }

    @Override
    public void showLoadList(BaseBean<LoadBeanlList> c) {

    }

    @Override
    public void showUserInfo(BaseBean<UserInfo> b) {

    }

    public void lookBigImg(ArrayList<String> mlist) {
        // Empty slots are skipped, so with only the back set the viewer gets a one-item list and
        // opens on that back image as position 0.
        ArrayList<String> list = new ArrayList<>();
        // 通过for循环将不为空的图片装入list内
        for (int i = 0; i < mlist.size(); i++) {
            if (!TextUtils.isEmpty(mlist.get(i))) {
                list.add(mlist.get(i));
            }
        }
        PictureConfig pictureConfig = new PictureConfig.Builder()
                .setListData(list) //设置图片路径
                .setPosition(0)//图片标记
                .setDownloadPath("pictureviewer")//设置下载文件夹
                .setIsShowNumber(true)//设置是否显示数字
                .needDownload(true)//设置是否显示下载按钮
                .setPlacrHolder(R.mipmap.ic_launcher)
                .build();
        ImagePagerActivity.startActivity(this, pictureConfig);
    }
}
