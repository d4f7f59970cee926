/*
 * Shows a grid of company images that the user can fill, trim and submit. It keeps three parallel
 * lists. imglist backs the adapter and holds the images plus a trailing empty-string entry.
 * piclist holds the chosen images without that entry. imgUrl holds only uploaded or server-loaded
 * URLs. The flow runs in this order: showDetail fills the lists from the getmaterial response,
 * picker or camera results append paths and call upfileList, showImgList appends the returned
 * URLs, confirm joins imgUrl for fallMineSave, and showString closes the page.
 */
package com.drarilin.shop.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.drarilin.shop.R;
import com.drarilin.shop.app.App;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.moder.bean.CityChildContact;
import com.drarilin.shop.moder.bean.HomeLogisticBean;
import com.drarilin.shop.presenter.FallAddPresenter;
import com.drarilin.shop.presenter.contract.FallAddContract;
import com.drarilin.shop.ui.mine.adapter.ImgAdapter;
import com.drarilin.shop.util.LogUtils;
import com.drarilin.shop.util.UploadFile;
import com.drarilin.shop.util.Utils;
import com.drarilin.shop.view.PopwIcon;
import com.drarilin.shop.widget.photoPicker.PhotoPickerActivity;
import com.drarilin.shop.widget.photoPicker.camera.CameraUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * 功能：企业详情介绍页面
 */
public class CompantImgActivity extends BaseActivity<FallAddPresenter> implements FallAddContract.View {

    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    ImgAdapter imgAdapter = null;
    PopwIcon iconPopw;
    @BindView(R.id.rvProof)
    RecyclerView rvProof;
    @BindView(R.id.tvComfirm)
    TextView tvComfirm;

    /**
     * Adapter data: image paths or URLs, followed by an empty-string entry while fewer than 9
     * entries exist.
     */
    private List<String> imglist=new ArrayList<>();

    /**
     * Only these URLs are sent on submit, so a picked image counts only after its upload returns.
     */
    private List<String> imgUrl=new ArrayList<>();

    /**
     * Chosen images without the empty entry; its size sets the remaining count passed to PopwIcon.
     */
    private List<String> piclist=new ArrayList<>();

    /**
     * Empty until showDetail receives data; sent as the cid parameter on submit.
     */
    private String cid="";
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_company_detail;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText("企业介绍");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Map<String,String>maps=new HashMap<>();
        // Requests existing material with no parameters; the reply arrives in showDetail.
        mPresenter.getmaterial(maps);

        // Each later change to imglist is followed by notifyDataSetChanged so the grid redraws.
        imgAdapter=new ImgAdapter(this,imglist,1);
        GridLayoutManager manager=new GridLayoutManager(this, 3);
        rvProof.setLayoutManager(manager);
        rvProof.setAdapter(imgAdapter);
        rvProof.setNestedScrollingEnabled(false);


        imgAdapter.setOnItemClickListener(new ImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Passes 6 minus the images already chosen, e.g. 4 chosen images give 2.
                iconPopw=new PopwIcon(CompantImgActivity.this,6,6-piclist.size());
                iconPopw.showView(tvTitle);
            }
        });

        imgAdapter.setOnItemDelete(new ImgAdapter.OnItemDelete() {
            @Override
            public void onItemDeleteClick(int post) {
                // An image whose upload has not yet returned a URL cannot be deleted.
                if (post >= imgUrl.size()) {
                    return;
                }
                // Removes the entry at post from all three lists so their indexes stay aligned.
                piclist.remove(piclist.get(post));
                imgUrl.remove(imgUrl.get(post));
                imglist.remove(imglist.get(post));

                // Re-adds the empty entry when the last remaining item is an image, which is the
                // case when the list was full before deletion.
                if (!TextUtils.isEmpty(imglist.get(imglist.size()-1))) {
                    imglist.add("");
                }
                imgAdapter.notifyDataSetChanged();
            }
        });





        tvComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns early when Utils.isFastrequest(500) reports a repeated tap.
                if(Utils.isFastrequest(500)){
                    return;
                }

                Map<String,String>maps=new HashMap<>();
                String img="";
                // Builds a leading-comma string, e.g. ["a","b"] gives ",a,b"; substring(1) then
                // sends "a,b", and an empty imgUrl sends "".
                for(int i=0;i<imgUrl.size();i++){
                    img+=","+imgUrl.get(i);
                }

                if(!TextUtils.isEmpty(img)){
                    maps.put("imgs",img.substring(1,img.length()));
                }else{
                    maps.put("imgs","");
                }

                maps.put("seller_intro","");
                maps.put("cid",cid);

                mPresenter.fallMineSave(maps);
            }
        });

    }

    @Override
    public void showContent(BaseBean<List<CityChildContact>> response) {
    }

    @Override
    public void showError() {

    }

    @Override
    public void showDetail(BaseBean<HomeLogisticBean> response) {
        // Only code 1 is handled; with null data the grid just gets the empty entry.
        if(1==response.getCode()){
            if(null==response.getData()){
                imglist.add("");
                imgAdapter.notifyDataSetChanged();
                return;
            }
            cid=response.getData().getCid();
            // Clearing first keeps a repeated response from duplicating images.
            imglist.clear();
            piclist.clear();
            imgUrl.clear();


            if(!TextUtils.isEmpty(response.getData().getImgs())){
                // Server images are already uploaded, so each goes into all three lists, e.g.
                // "a,b" gives two images plus the empty entry, three cells in all.
                String[]arr=response.getData().getImgs().split(",");
                for(int i=0;i<arr.length;i++){
                    imglist.add(arr[i]);
                    piclist.add(arr[i]);
                    imgUrl.add(arr[i]);
                }

                if(imglist.size()<9){
                    imglist.add("");
                }
                imgAdapter.notifyDataSetChanged();
            }else{
                imglist.add("");
                imgAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showImg(String url) {
        // Only appends an empty entry and refreshes; the url argument is not stored.
        imglist.add("");
        imgAdapter.notifyDataSetChanged();
    }

    @Override
    public void showImgList(List<String> url) {
        // Appended in reply order, which is the order the confirm button joins them in.
        imgUrl.addAll(url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Picker result: the extras hold a serializable list of local paths.
        if(resultCode==PhotoPickerActivity.PHONT_PICKER_RESULT){
            Bundle bundle=data.getExtras();
            List<String>myList= (List<String>) bundle.getSerializable(PhotoPickerActivity.URL);
            // imglist is rebuilt from piclist below, which drops the old empty entry.
            imglist.clear();

            List<String>accepted=new ArrayList<>();

            for(int i=0;i<myList.size();i++){
                // Paths with Chinese characters get a toast and are left out of both piclist and
                // the upload.
                if(Utils.isChinese(myList.get(i))){
                    Toast.makeText(App.getInstance().getApplication(),"暂不支持含有中文字符的文件上传!",Toast.LENGTH_SHORT).show();
                }else{
                    piclist.add(myList.get(i));
                    accepted.add(myList.get(i));
                }
            }

            imglist.addAll(piclist);

            // Only accepted paths are uploaded; a null part list skips the presenter call.
            List<MultipartBody.Part>listPart=UploadFile.upLoadList(accepted,"");
            if(null!=listPart){
                mPresenter.upfileList(listPart);
            }

            // The add cell and the refresh also run when every picked path was rejected and
            // nothing is uploaded.
            if(imglist.size()<9){
                imglist.add("");
            }

            imgAdapter.notifyDataSetChanged();

            LogUtils.d("url"+imglist.size());

        }

        // Camera result: the photo path from CameraUtil is added and uploaded on its own.
        if(resultCode==RESULT_OK){
            String url= CameraUtil.getInstance().getPhotoPath();
            imglist.clear();
            piclist.add(url);

            imglist.addAll(piclist);


            if(imglist.size()<9){
                imglist.add("");
            }
            mPresenter.upfileList(UploadFile.upLoadList(null,url));

            imgAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showString(String data) {
        // Called after a successful save; shows a toast and closes the page.
        showToast("提交成功!");
        finish();
    }
}
