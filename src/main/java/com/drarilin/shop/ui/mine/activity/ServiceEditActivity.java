/*
 * Edits the seller's service pledge text. initEventAndData asks the presenter for the current
 * content, showDetail fills the field and stores its cid, and the confirm button sends the trimmed
 * text with that cid through fallMineSave. A character counter colours the count red past 100, and
 * an input filter rejects characters in the listed ranges. showString reports success and closes
 * the screen.
 */
package com.drarilin.shop.ui.mine.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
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

import butterknife.BindView;

import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.moder.bean.CityChildContact;
import com.drarilin.shop.moder.bean.HomeLogisticBean;
import com.drarilin.shop.presenter.FallAddPresenter;
import com.drarilin.shop.presenter.contract.FallAddContract;
import com.drarilin.shop.util.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 服务承诺修改页面
 */

public class ServiceEditActivity extends BaseActivity<FallAddPresenter> implements FallAddContract.View {


    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.etError)
    EditText etError;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvComfirm)
    TextView tvComfirm;
    //服务承诺id
    private String cid = "";


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_service_edit;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText("服务承诺");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Fetches the current pledge with an empty parameter map; the reply arrives in showDetail.
        Map<String, String> params = new HashMap<>();
        mPresenter.getmaterial(params);

        // emojiFilter is an instance field set at construction, so it already exists here even
        // though it is declared lower in the class.
        etError.setFilters(new InputFilter[]{emojiFilter});
        etError.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 105 characters give "105/100", which has 7 characters, so the span covers
                // indices 0 to 3 and only 105 takes the red colour. Up to 100 characters the count
                // is plain text.
                int len = etError.getText().toString().length();
                if (len <= 100) {
                    tvCount.setText(len + "/100");
                } else {
                    String counts = len + "/100";
                    SpannableString spanStr = Utils.
                            getSpanStrColor(ServiceEditActivity.this, counts, 0, (counts.length() - 4),
                                    13, R.color.red);
                    tvCount.setText(spanStr);
                }
                // The hint comes back only when the field is cleared.
                if (len == 0) {
                    etError.setHint("请输入服务承诺内容，如落地的特色，配载服务等~~~(不超过100个字)");
                } else {
                    etError.setHint("");
                }
            }
        });

        tvComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap is ignored when Utils.isFastrequest(500L) returns true.
                if(Utils.isFastrequest(500L)){ return; }
                // Whitespace-only input is rejected, and the same trimmed text is what gets sent.
                if (TextUtils.isEmpty(etError.getText().toString().trim())) {
                    showToast("请输入服务承诺!");
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("seller_intro", etError.getText().toString().trim());
                // No images are sent. cid stays empty if showDetail never received data.
                params.put("imgs", "");
                params.put("cid", cid);
                mPresenter.fallMineSave(params);
            }
        });

    }

    @Override
    public void showError() {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showImg(String img) {

    }

    @Override
    public void showImgList(List<String> imgList) {

    }

    @Override
    public void showDetail(BaseBean<HomeLogisticBean> baseBean) {
        // Only code 1 with non-null data updates the screen, and cid is taken even when the pledge
        // text is empty.
        if (1 == baseBean.getCode()) {
            if (baseBean.getData() == null) {
                return;
            }
            cid = baseBean.getData().getCid();
            if (!TextUtils.isEmpty(baseBean.getData().getSeller_intro())) {
                int lenght = baseBean.getData().getSeller_intro().length();
                //设置默认数据
                etError.setText(baseBean.getData().getSeller_intro());
                // The cursor lands before the last character of the text the field actually holds,
                // or at 0 if the filter left it empty.
                etError.setSelection(Math.max(0, etError.getText().length() - 1));
            }
        }
    }

    @Override
    public void showContent(BaseBean<List<CityChildContact>> baseBean) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    /**
     * Whatever string arrives, this callback shows a success toast and closes the screen.
     */
    @Override
    public void showString(String string) {
        showToast("提交成功!");
        finish();

    }

    /*不让输入表情代码*/
    InputFilter emojiFilter = new InputFilter() {

        // Matches characters in the two surrogate-pair ranges listed and in U+2600 to U+27FF.
        Pattern emoji = Pattern.compile(
                "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);


        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                   int dend) {

            // The matcher scans all of source, not only start to end, so one match rejects the
            // whole inserted chunk: pasting ten letters plus one character from U+2600 to U+27FF
            // inserts nothing. Returning null keeps the input unchanged.
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                showToast("不支持输入表情");
                return "";
            }
            return null;
        }
    };


}
