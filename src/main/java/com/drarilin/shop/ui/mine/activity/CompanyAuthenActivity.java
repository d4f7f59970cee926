/*
 * Collects three certificate images for seller authentication and submits their URLs. The images
 * are a business license, a deliver license and an audit license. imgList has three fixed slots: 0
 * is the business license, 1 the audit license and 2 the deliver license. Existing files come from
 * certsInfo into ListSeller. An empty slot opens PopwIcon, and its picker or camera result is
 * uploaded through upLoad. showImg then puts the returned URL into the slot chosen by the saved
 * request code. Confirm needs the business and audit licenses, sends them as JSON through
 * finishCert, and showLoadList opens the purchase page when the reply succeeds.
 */
package com.drarilin.shop.ui.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.drarilin.shop.moder.bean.LogisticDetailBean;
import com.drarilin.shop.moder.bean.NameAuthenBean;
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.moder.bean.RouteListBean;
import com.drarilin.shop.moder.bean.SellerFirstBean;
import com.drarilin.shop.moder.bean.UserInfo;
import com.drarilin.shop.presenter.BindEnterprisePresenter;
import com.drarilin.shop.presenter.contract.BindEnterpriseContract;
import com.drarilin.shop.ui.main.activity.BuyNetActivity;
import com.drarilin.shop.util.ImageLoader;
import com.drarilin.shop.util.LogUtils;
import com.drarilin.shop.util.SPUtils;
import com.drarilin.shop.util.UploadFile;
import com.drarilin.shop.util.Utils;
import com.drarilin.shop.view.PopwIcon;
import com.drarilin.shop.widget.photoPicker.PhotoPickerActivity;
import com.drarilin.shop.widget.photoPicker.camera.CameraUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：卖家认证
 */
public class CompanyAuthenActivity extends BaseActivity<BindEnterprisePresenter> implements BindEnterpriseContract.View {

    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.iv_delete1)
    ImageView iv_delete1;
    @BindView(R.id.iv_delete2)
    ImageView iv_delete2;

    @BindView(R.id.layout_1)
    LinearLayout layout_1;
    @BindView(R.id.layout_2)
    LinearLayout layout_2;
    @BindView(R.id.layout_3)
    LinearLayout layout_3;

    @BindView(R.id.layoutImg)
    RelativeLayout layoutImg;
    @BindView(R.id.ivPositive)
    ImageView ivPositive;

    @BindView(R.id.ivNegative)
    ImageView ivNegative;

    @BindView(R.id.ivHas)
    ImageView ivHas;

    @BindView(R.id.tvLook)
    TextView tvLook;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;

    @BindView(R.id.tv_comfirm)
    TextView tv_comfirm;




    /**
     * Holds the last resultCode seen in onActivityResult.
     */
    private int reltCode;
    /**
     * Saved in onActivityResult so the later asynchronous showImg can tell which slot the uploaded
     * URL belongs to.
     */
    private int requeCode;
    /**
     * Three slots, business/audit/deliver in that order; an empty string means no image, and
     * lookBigImg skips those.
     */
    ArrayList<String> imgList=new ArrayList<String>();

    PopwIcon iconPopw;

    /**
     * Read from the intent; value 5 forces is_settled to "1".
     */
    private int type = 0;
    /**
     * From the seller_id extra; sent to certsInfo and finishCert and passed on to BuyNetActivity.
     */
    private String logistic_seller_id = "";
    NameAuthenBean nameAuthenBean = null;
    /**
     * A non-empty URL marks this slot as filled. Tapping a filled slot opens the preview instead
     * of the picker.
     */
    private String businesLicense = "";
    private String deliver_license_url = "";
    private String audit_license_url = "";
    private String address_id = "";
    /**
     * Defaults to "0"; becomes "1" when a routeBean extra is present or type is 5, and is sent
     * with finishCert.
     */
    private String is_settled = "0";

    /**
     * Both beans are only carried from the intent to BuyNetActivity and may stay null.
     */
    private LogisticDetailBean logDetailBean = null;
    private RouteBean routeBean = null;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_company_authen;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText("提交公司资料");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });



        // Pre-fills the three slots so the fixed set(0..2) calls below never go out of range.
        imgList.add("");
        imgList.add("");
        imgList.add("");


        App.getInstance().addActivityTwo(this);

        type = getIntent().getIntExtra("type", 0);

        if (getIntent().getSerializableExtra("bean") != null) {
            logDetailBean = (LogisticDetailBean) getIntent().getSerializableExtra("bean");
        }

        // Existing certificates are requested only when a seller id was passed; the reply arrives
        // in ListSeller.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("seller_id"))) {
            logistic_seller_id = getIntent().getStringExtra("seller_id");
            Map<String, String> params = new HashMap<>();
            params.put("logistic_seller_id", logistic_seller_id);
            mPresenter.certsInfo(params);

        }

        if (getIntent().getSerializableExtra("routeBean")!=null) {
            is_settled = "1";
            routeBean = (RouteBean) getIntent().getSerializableExtra("routeBean");
        }

        if (5 == type) {

            //写死
            is_settled = "1";
        }

    }


    @Override
    public void showError(String error) {
        showToast(error);
    }

    @Override
    public void showUserInfo(BaseBean<UserInfo> response) {
        if (1 == response.getCode()) {
            // An empty seller_id means the application is still under review, so the page moves to
            // AuthenNextActivity. Otherwise the seller fields are saved to SPUtils with is_auth 2
            // and Is_renz true.
            if (TextUtils.isEmpty(response.getData().getSeller_id())) {
                showToast("该公司已认证，申请审核中!");
                Intent intent = new Intent(this, AuthenNextActivity.class);
                startActivity(intent);
                finish();
            } else {
                showToast("认证成功!");
                SPUtils.putString(this, "seller_id", response.getData().getSeller_id());
                SPUtils.putInt(this, "is_auth", 2);
                SPUtils.putString(this, "shop_id", response.getData().getShop_id());

                SPUtils.putBoolean(this, "Is_renz", true);
                SPUtils.putString(this, "seller_name", response.getData().getSeller_name());
                SPUtils.putString(this, "seller_alias_name", response.getData().getSeller_alias_name());

            }
        }
    }

    @Override
    public void showContent(BaseBean<String> response) {

    }


    @OnClick({R.id.layoutPositive,R.id.iv_delete, R.id.iv_delete1,R.id.iv_delete2,R.id.layoutNegative, R.id.layoutHas, R.id.tvLook, R.id.layout_comfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutPositive:
                // A filled slot opens the preview of all non-empty slots at the first one, not at
                // the tapped slot.
                if(!TextUtils.isEmpty(businesLicense)){
                    lookBigImg(imgList);
                    return;
                }
                // Each slot passes its own index to PopwIcon: 0, 1 or 2.
                iconPopw = new PopwIcon(this, 0);
                iconPopw.showView(view);
                break;
            case R.id.layoutNegative:
                if(!TextUtils.isEmpty(deliver_license_url)){
                    lookBigImg(imgList);
                    return;
                }
                iconPopw = new PopwIcon(this, 1);
                iconPopw.showView(view);
                break;
            case R.id.layoutHas:
                if(!TextUtils.isEmpty(audit_license_url)){
                    lookBigImg(imgList);
                    return;
                }
                iconPopw = new PopwIcon(this, 2);
                iconPopw.showView(view);
                break;
            case R.id.tvLook:
                showPop();
                break;
            case R.id.iv_delete:
                // Clears slot 0 and its URL, then restores the empty placeholder look; the deliver
                // delete clears slot 2 and the audit delete slot 1, matching the slot order.
                imgList.set(0,"");
                businesLicense = "";
                iv_delete.setVisibility(View.GONE);
                layout_1.setVisibility(View.VISIBLE);
                ivPositive.setImageResource(R.drawable.shape_gray_1);
                break;
            case R.id.iv_delete1:
                deliver_license_url = "";
                imgList.set(2,"");
                iv_delete1.setVisibility(View.GONE);
                layout_2.setVisibility(View.VISIBLE);
                ivNegative.setImageResource(R.drawable.shape_gray_1);
                break;
            case R.id.iv_delete2:
                audit_license_url = "";
                imgList.set(1,"");
                iv_delete2.setVisibility(View.GONE);
                layout_3.setVisibility(View.VISIBLE);
                ivHas.setImageResource(R.drawable.shape_gray_1);
                break;
            case R.id.layout_comfirm:

                // Only the business and audit licenses are required; the deliver license URL may
                // be sent empty.
                if (TextUtils.isEmpty(businesLicense)) {
                    showToast("请上传营业执照!");
                    return;
                }

                if (TextUtils.isEmpty(audit_license_url)) {
                    showToast("请上公司/个体认证授权书!");
                    return;
                }

                // With constant keys and String values, put does not throw here; the catch only
                // prints.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("business_license_url", businesLicense);
                    jsonObject.put("deliver_license_url", deliver_license_url);
                    jsonObject.put("audit_license_url", audit_license_url);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                Map<String, String> params = new HashMap<>();
                params.put("auth_info", jsonObject.toString());
                params.put("logistic_seller_id", logistic_seller_id);
                params.put("is_settled", is_settled);
                LogUtils.d("auth_info" + jsonObject.toString() + address_id);
                mPresenter.finishCert(params);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String mUrl = "";
        requeCode = requestCode;
        reltCode = resultCode;
        // Codes 112 to 114 are picker results: a null intent returns, and only PHONT_PICKER_RESULT
        // supplies the path. Any other request code is read as a camera result, using the
        // CameraUtil path on RESULT_OK.
        if (requeCode == 112 || requeCode == 113 || requeCode == 114) {

            if (null==data) {
                return;
            }

            if (resultCode == PhotoPickerActivity.PHONT_PICKER_RESULT) {
                Bundle bundle = data.getExtras();
                mUrl = bundle.getString(PhotoPickerActivity.URL);
            }
        } else {

            if (resultCode == RESULT_OK) {
                mUrl = CameraUtil.getInstance().getPhotoPath();
            }
        }
        // Nothing is uploaded when no path was obtained, so a cancelled pick leaves the slots
        // unchanged.
        if (!TextUtils.isEmpty(mUrl)) {
            mPresenter.upLoad(UploadFile.upLoad(mUrl));
        }


    }

    @Override
    public void showSeller(BaseBean<NameAuthenBean> response) {

    }

    @Override
    public void ListSeller(BaseBean<List<NameAuthenBean>> response) {
        if (1 == response.getCode()) {
            if(null!=response.getData() && response.getData().size()>0){
                for(int i=0;i<response.getData().size();i++){
                    // Type 1 fills the business slot 0, type 2 the deliver slot 2 and type 4 the
                    // audit slot 1. Other types are ignored, and a later entry of the same type
                    // overwrites an earlier one.
                    switch (response.getData().get(i).getAuth_content_type_item()){
                        case 1:
                            ImageLoader.load(this,response.getData().get(i).getAuth_file_url(),ivPositive);
                            businesLicense=response.getData().get(i).getAuth_file_url();
                            layout_1.setVisibility(View.GONE);
                            iv_delete.setVisibility(View.VISIBLE);
                            imgList.set(0,response.getData().get(i).getAuth_file_url());
                            break;
                        case 2:
                            ImageLoader.load(this,response.getData().get(i).getAuth_file_url(),ivNegative);
                            deliver_license_url=response.getData().get(i).getAuth_file_url();
                            layout_2.setVisibility(View.GONE);
                            iv_delete1.setVisibility(View.VISIBLE);
                            imgList.set(2,response.getData().get(i).getAuth_file_url());

                            break;
                        case 4:
                            ImageLoader.load(this,response.getData().get(i).getAuth_file_url(),ivHas);
                            audit_license_url=response.getData().get(i).getAuth_file_url();
                            layout_3.setVisibility(View.GONE);
                            iv_delete2.setVisibility(View.VISIBLE);
                            imgList.set(1,response.getData().get(i).getAuth_file_url());

                            break;
                    }
                }
            }
        }
    }

    @Override
    public void showInfo(BaseBean<SellerFirstBean> response) {

    }

    @Override
    public void showRouteList(BaseBean<RouteListBean> response) {

    }

    @Override
    public void showLoadList(BaseBean<LoadBeanlList> response) {
        if (1 == response.getCode()) {
            // On success opens BuyNetActivity with the seller id and both carried beans.
            Intent intent = new Intent(this, BuyNetActivity.class);
            intent.putExtra("logistic_seller_id", logistic_seller_id);
            intent.putExtra("bean", logDetailBean);
            intent.putExtra("routeBean", routeBean);
            startActivity(intent);
        }
    }

    @Override
    public void showImg(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Picks the slot from the request code saved by onActivityResult: 112 or 111 is
            // business (slot 0), 113 or 115 is deliver (slot 2), and 114 or 116 is audit (slot 1).
            // Any other code or an empty URL changes nothing.
            if (requeCode == 112) {
                businesLicense = url;
                layout_1.setVisibility(View.GONE);
                imgList.set(0,businesLicense);
                iv_delete.setVisibility(View.VISIBLE);
                ImageLoader.load(this, url, ivPositive);
            } else if (requeCode == 113) {
                deliver_license_url = url;
                layout_2.setVisibility(View.GONE);
                imgList.set(2,deliver_license_url);
                iv_delete1.setVisibility(View.VISIBLE);
                ImageLoader.load(this, url, ivNegative);
            } else if (requeCode == 114) {
                audit_license_url = url;

                layout_3.setVisibility(View.GONE);
                imgList.set(1,audit_license_url);
                iv_delete2.setVisibility(View.VISIBLE);
                ImageLoader.load(this, url, ivHas);
            } else if (requeCode == 111) {
                businesLicense = url;
                layout_1.setVisibility(View.GONE);
                imgList.set(0,businesLicense);
                iv_delete.setVisibility(View.VISIBLE);
                ImageLoader.load(this, url, ivPositive);

            } else if (requeCode == 115) {
                deliver_license_url = url;
                layout_2.setVisibility(View.GONE);
                imgList.set(2,deliver_license_url);
                iv_delete1.setVisibility(View.VISIBLE);
                ImageLoader.load(this, url, ivNegative);
            } else if (requeCode == 116) {
                audit_license_url = url;
                layout_3.setVisibility(View.GONE);
                imgList.set(1,audit_license_url);
                iv_delete2.setVisibility(View.VISIBLE);
                ImageLoader.load(this, url, ivHas);
            }

        }
    }


    /**
     * 查看大图
     */
    public void lookBigImg(ArrayList<String> mlist){
        // Drops empty slots, e.g. ["a","","c"] becomes ["a","c"], so the viewer shows only
        // uploaded images.
        ArrayList<String> list = new ArrayList<>();
        for(int i=0;i<mlist.size();i++){
            if(!TextUtils.isEmpty(mlist.get(i))){
                list.add(mlist.get(i));
            }
        }

        // The viewer opens at position 0 with a number display and downloads into "pictureviewer".
        PictureConfig config = new PictureConfig.Builder()
                .setListData(list)
                .setPosition(0)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(R.mipmap.ic_launcher)
                .build();
        ImagePagerActivity.startActivity(this, config);
    }

    @Override
    public void showError() {

    }

    public void showPop() {
        // Opens a centred dialog with the dialog_authen layout that the back key, an outside touch
        // or the close icon dismisses.
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_authen, null);

        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        ImageView ivEx= contentView.findViewById(R.id.ivEx);



        bottomDialog.setContentView(contentView);
        // Read after setContentView, because the view inflated with a null parent has no layout
        // params before it is attached.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Width is the screen width minus Utils.dip2px(this, 20f), e.g. 1080 pixels minus 60 gives
        // 1020.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - Utils.dip2px(this, 20f);
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCancelable(true);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.CENTER);
        bottomDialog.show();

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });



    }
}
