/*
 * Lets the user report errors about a seller's outlet. The user checks error kinds in two grids,
 * writes a note of up to 100 characters, attaches proof pictures and submits. Error kinds arrive
 * through wrongsList and showResult splits them by wrong_type; the ids of checked items collect in
 * wronglist. Pictures come back in onActivityResult from the picker or the camera: piclist keeps
 * the local paths, imglist feeds the grid, and imgUrl gathers the addresses that uploadParts
 * returns. Submitting joins the ids and the addresses with commas and sends them through opinion,
 * and showAddress closes the screen when the server reports success.
 */
package com.drarilin.shop.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.drarilin.shop.R;
import com.drarilin.shop.app.App;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.moder.bean.AddressBean;
import com.drarilin.shop.moder.bean.LogisticBean;
import com.drarilin.shop.moder.http.CustomException;
import com.drarilin.shop.presenter.SearchRoutePresenter;
import com.drarilin.shop.presenter.contract.SearchRouteContract;
import com.drarilin.shop.ui.main.adapter.ErrorSelectAdapter;
import com.drarilin.shop.ui.mine.adapter.ImgAdapter;
import com.drarilin.shop.util.LogUtils;
import com.drarilin.shop.util.UploadFile;
import com.drarilin.shop.util.Utils;
import com.drarilin.shop.view.PopwIcon;
import com.drarilin.shop.widget.photoPicker.PhotoPickerActivity;
import com.drarilin.shop.widget.photoPicker.camera.CameraUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MultipartBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ErrorRecoveryActivity extends BaseActivity<SearchRoutePresenter> implements SearchRouteContract.View {
    PopwIcon iconPopw;
    ImgAdapter imgAdapter = null;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.rvProof)
    RecyclerView rvProof;
    private ErrorSelectAdapter errorSelectAdapter1;

    @BindView(R.id.rvRoute)
    RecyclerView rvRoute;
    @BindView(R.id.tvNet)
    TextView tvNet;

    @BindView(R.id.rvCompany)
    RecyclerView rvCompany;
    private ErrorSelectAdapter errorSelectAdapter2 = null;

    /**
     * Kinds with wrong_type 1, shown in the rvCompany grid; errorList1 holds every other kind,
     * shown in the rvRoute grid.
     */
    private List<LogisticBean> errorList = new ArrayList<>();
    private List<LogisticBean> errorList1 = new ArrayList<>();

    /**
     * Holds checked ids from both grids in the order they were checked; unchecking removes the
     * first equal id.
     */
    private List<String> wronglist = new ArrayList<>();

    @BindView(R.id.etError)
    EditText etError;

    /**
     * Local paths plus one empty string at the end, which the adapter shows as the add cell while
     * fewer than six pictures are kept.
     */
    private List<String> imglist = new ArrayList<>();
    /**
     * Filled in the order uploads return, so it can hold fewer entries than piclist while uploads
     * are still running.
     */
    private List<String> imgUrl = new ArrayList<>();
    @BindView(R.id.tvComfirm)
    TextView tvComfirm;
    @BindView(R.id.tvCount)
    TextView tvCount;
    private List<String> piclist = new ArrayList<>();
    private String netName = "";
    private String logistics_seller_id = "";
    private String net_id = "";
    private String wrong_ids = "";


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_error_recovery;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText("纠错商家/线路信息");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        netName = getIntent().getStringExtra("netName");
        logistics_seller_id = (getIntent().getStringExtra("logistics_seller_id"));
        net_id = getIntent().getStringExtra("net_id");
        tvNet.setText("网点：" + netName);
        Map<String, String> params1 = new HashMap<>();
        // Sent with an empty map; the error kinds arrive in showResult.
        mPresenter.wrongsList(params1);
        // The grid starts with only the empty add cell.
        imglist.add("");
        errorSelectAdapter1 = new ErrorSelectAdapter(this, errorList);
        errorSelectAdapter2 = new ErrorSelectAdapter(this, errorList1);
        rvCompany.setItemAnimator(new DefaultItemAnimator());
        rvCompany.setLayoutManager(new GridLayoutManager(this, 2));
        rvCompany.setAdapter(errorSelectAdapter1);
        errorSelectAdapter1.setOnItemClickListener(new ErrorSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, boolean ischeck) {
                // ischeck is the item's state after the tap, so a checked item adds its id and an
                // unchecked one removes it.
                if (ischeck)
                    wronglist.add(errorList.get(position).getWrong_id());
                else
                    wronglist.remove(errorList.get(position).getWrong_id());
            }
        });
        rvRoute.setItemAnimator(new DefaultItemAnimator());
        rvRoute.setLayoutManager(new GridLayoutManager(this, 2));
        rvRoute.setAdapter(errorSelectAdapter2);
        errorSelectAdapter2.setOnItemClickListener(new ErrorSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, boolean ischeck) {
                if (ischeck)
                    wronglist.add(errorList1.get(position).getWrong_id());
                else
                    wronglist.remove(errorList1.get(position).getWrong_id());
            }
        });

        imgAdapter = new ImgAdapter(this, imglist, 1);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rvProof.setLayoutManager(manager);
        rvProof.setAdapter(imgAdapter);
        rvProof.setNestedScrollingEnabled(false);
        imgAdapter.setOnItemClickListener(new ImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The picker is offered six minus the number already kept; with 4 kept, up to 2
                // more can be picked.
                iconPopw = new PopwIcon(ErrorRecoveryActivity.this, 6, 6 - piclist.size());
                iconPopw.showView(tvTitle);
            }

        });
        imgAdapter.setOnItemDelete(new ImgAdapter.OnItemDelete() {
            @Override
            public void onItemDeleteClick(int position) {
                // These removals go by value, so if a path appears twice, the first copy is the
                // one removed.
                piclist.remove(piclist.get(position));
                // uploaded URLs may be fewer than the local pictures
                if (position < imgUrl.size())
                    imgUrl.remove(imgUrl.get(position));
                imglist.remove(imglist.get(position));
                // If the grid was full, it had no add cell, so one is put back. For example,
                // deleting one of six pictures leaves five plus the add cell.
                if (!TextUtils.isEmpty(imglist.get(imglist.size() - 1)))
                    imglist.add("");
                imgAdapter.notifyDataSetChanged();

            }
        });

        etError.setFilters(new InputFilter[]{emojiFilter});
        etError.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For 105 characters the text is "105/100", and the span given to
                // Utils.getSpanStrColor runs from 0 to length minus 4, which is 3, so it covers
                // "105".
                int len = etError.getText().toString().length();
                if (len <= 100) {
                    tvCount.setText(len + "/100");
                } else {
                    String count = len + "/100";
                    SpannableString spannedCount = Utils.getSpanStrColor(ErrorRecoveryActivity.this, count, 0, count.length() - 4, 13, R.color.red);
                    tvCount.setText(spannedCount);
                }
                // The long hint is shown only while the field is empty, and cleared as soon as
                // text is typed.
                if (len == 0) {
                    etError.setHint("请你描述下你要求购的产品特性，这样能更快的得商家的报价哦~~~(不超过100个字)");
                } else {
                    etError.setHint("");
                }
            }
        });
        tvComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when Utils.isFastrequest(500L) reports true, so quick repeated
                // taps do not start a second submission.
                if (Utils.isFastrequest(500L)) return;
                Map<String, String> params1 = new HashMap<>();

                // Every id gets a comma in front and the first comma is then cut off. For example,
                // ids 3 and 7 give ",3,7" and then "3,7".
                wrong_ids = "";
                for (int j = 0; j < wronglist.size(); j++) {
                    wrong_ids = wrong_ids + "," + wronglist.get(j);
                }

                // A report needs at least one checked error kind or some non-blank text; without
                // either, a toast is shown and nothing is sent.
                if (!TextUtils.isEmpty(wrong_ids))
                    wrong_ids = wrong_ids.substring(1, wrong_ids.length());
                else {
                    if (TextUtils.isEmpty(etError.getText().toString().trim())) {
                        showToast("请选择或填写错误信息!");
                        return;
                    }
                }
                String url1 = "";
                // Addresses are joined the same way; with no finished uploads, imgs is sent as an
                // empty string.
                for (int i = 0; i < imgUrl.size(); i++) {
                    url1 = url1 + "," + imgUrl.get(i);
                }
                if (!TextUtils.isEmpty(url1)) {
                    params1.put("imgs", url1.substring(1, url1.length()));
                } else {
                    params1.put("imgs", "");
                }
                params1.put("logistics_seller_id", logistics_seller_id);
                params1.put("net_id", net_id);
                params1.put("wrong_ids", wrong_ids);
                params1.put("opinion", etError.getText().toString().trim());
                mPresenter.opinion(params1);
            }
        });
    }

    /**
     * If the inserted text matches the pattern anywhere, the whole insert is dropped by returning
     * "" and a toast is shown. Returning null keeps the input as typed, so a paste that holds one
     * match is rejected in full.
     */
    InputFilter emojiFilter = new InputFilter() {
        Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                ErrorRecoveryActivity.this.showToast("不支持输入表情");
                return "";
            }
            return null;
        }
    };


    @Override
    public void showError(String msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Paths flagged by Utils.isChinese are skipped with a toast. The others go into piclist
        // and into picked, imglist is rebuilt from all kept paths, and only the new paths in
        // picked are uploaded.
        if (resultCode == PhotoPickerActivity.PHONT_PICKER_RESULT) {
            Bundle bundle = data.getExtras();
            List<String> myList = (List<String>) bundle.getSerializable(PhotoPickerActivity.URL);
            List<String> picked = new ArrayList<>();
            imglist.clear();
            for (int i = 0; i < myList.size(); i++) {
                if (Utils.isChinese(myList.get(i))) {
                    Toast.makeText(App.getInstance().getApplication(), "暂不支持含有中文字符的文件上传!", Toast.LENGTH_SHORT).show();
                } else {
                    piclist.add(myList.get(i));
                    picked.add(myList.get(i));
                }
            }
            imglist.addAll(piclist);
            // A null result from UploadFile.upLoadList means no request is sent for this batch.
            List<MultipartBody.Part> parts = UploadFile.upLoadList(picked, "");
            if (parts != null)
                uploadParts(parts, picked);
            // The add cell comes back only while fewer than six pictures are kept.
            if (imglist.size() < 6)
                imglist.add("");
            imgAdapter.notifyDataSetChanged();
            LogUtils.d("url" + imglist.size());
        }
        // A camera capture: the photo path is read from CameraUtil, kept and uploaded alone, and
        // the grid is rebuilt in the same way.
        if (resultCode == RESULT_OK) {
            String url = CameraUtil.getInstance().getPhotoPath();
            imglist.clear();
            piclist.add(url);
            List<MultipartBody.Part> parts = UploadFile.upLoadList(Collections.singletonList(url), "");
            if (parts != null)
                uploadParts(parts, Collections.singletonList(url));
            imglist.addAll(piclist);
            if (imglist.size() < 6)
                imglist.add("");
            imgAdapter.notifyDataSetChanged();
        }

    }

    /**
     * The upload runs on a new thread and its results are delivered on the main thread, so the
     * list changes and adapter notifications in both handlers happen on the UI thread. On success,
     * the returned addresses are added to imgUrl.
     */
    private void uploadParts(List<MultipartBody.Part> parts, List<String> picked) {
        // Sent as FallAddPresenter sends them; the addresses, which the converter hands
        // back in a CustomException, join imgUrl for the report.
        App.getAppComponent().retrofitHelper().upfileList(parts).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(imgUrl::addAll, e -> {
                    // When a CustomException carries no address list, its message is added as the
                    // single address.
                    if (e instanceof CustomException)
                        imgUrl.addAll(((CustomException) e).getImgList() != null ? ((CustomException) e).getImgList()
                                : Collections.singletonList(e.getMessage()));
                    else {
                        // For any other failure the batch is rolled back: removeAll takes out
                        // every copy of each picked path, including earlier copies of the same
                        // path, and the grid is rebuilt from what remains.
                        piclist.removeAll(picked);
                        imglist.clear();
                        imglist.addAll(piclist);
                        if (imglist.size() < 6)
                            imglist.add("");
                        imgAdapter.notifyDataSetChanged();
                        showToast("图片上传失败!");
                    }
                });
    }

    @Override
    public void showResult(BaseBean<List<LogisticBean>> b) {
        // Results are added to the lists without clearing them first; for example, a kind with
        // wrong_type 2 goes to the route grid.
        if (1 == b.getCode()) {
            for (int i = 0; i < b.getData().size(); i++) {
                if (1 == b.getData().get(i).getWrong_type())
                    errorList.add(b.getData().get(i));
                else
                    errorList1.add(b.getData().get(i));
            }
            errorSelectAdapter1.notifyDataSetChanged();
            errorSelectAdapter2.notifyDataSetChanged();

        }
    }

    @Override
    public void showLogistic(String result, int position, int childPorition) {

    }


    @Override
    public void showAddress(BaseBean<AddressBean> b) {

        // On any code other than 1 the screen stays open, and the user's choices remain in place
        // for another attempt.
        if (1 == b.getCode()) {
            showToast("纠错成功!");
            finish();
        }
    }

    @Override
    public void showString(String b) {

    }
}
