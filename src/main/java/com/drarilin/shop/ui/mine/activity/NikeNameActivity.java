/*
 * Edits either the user's alias (type 0) or the company short name (type 1) in a single text
 * field. The starting text comes from SPUtils, where user_alias_name is preferred over nick_name,
 * or from the "nickname" extra, and an input filter rejects emoji-range characters. Tapping
 * layoutNick sends the trimmed text through MinePresenter.getData. On code 1, showContent stores
 * both returned names, pushes the company name to JMessage on a worker thread, and then closes the
 * screen.
 */
package com.drarilin.shop.ui.mine.activity;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.moder.bean.ResultBean;
import com.drarilin.shop.presenter.MinePresenter;
import com.drarilin.shop.presenter.contract.MineContract;
import com.drarilin.shop.util.SPUtils;
import com.drarilin.shop.util.ThreadUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 修改昵称、公司简称界面
 *
 */

public class NikeNameActivity extends BaseActivity<MinePresenter> implements MineContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.et_nick)
    EditText etNick;
    @BindView(R.id.layoutNick)
    RelativeLayout layoutNick;
    @BindView(R.id.tvNickName)
    TextView tvNickName;

    /**
     * Decides both the starting text and which key, user_alias_name or seller_alias_name, the save
     * request uses.
     */
    private int type = 0;//0:修改用户昵称   1：修改公司简称
    private String  nickName="";

    /**
     * 移动端不支持表情去除
     */
    InputFilter emojiFilter = new InputFilter() {
        // Matches the surrogate pairs for U+1F000–U+1F3FF and U+1F400–U+1F7FF, plus the single
        // characters U+2600–U+27FF.
        Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The whole source is searched, not just start..end. One match drops the entire
            // inserted chunk: pasting "ab" followed by an emoji inserts nothing. Returning null
            // keeps the input unchanged.
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                showToast("不支持输入表情");
                return "";
            }
            return null;
        }
    };
    UserInfo myUserInfo = null;
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_nike_name;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NikeNameActivity.this.finish();
            }
        });
        type = getIntent().getIntExtra("type",0);
        if(type==0){
            tvTitle.setText("修改昵称");
            if(!TextUtils.isEmpty(SPUtils.getString(NikeNameActivity.this,"user_alias_name"))){
                etNick.setText(SPUtils.getString(NikeNameActivity.this,"user_alias_name"));
            }else {
                etNick.setText(SPUtils.getString(NikeNameActivity.this,"nick_name"));//优先别名
            }
        }else if(1==type){
            tvTitle.setText("修改公司简称");
            if(!TextUtils.isEmpty(getIntent().getStringExtra("nickname"))){
                nickName = getIntent().getStringExtra("nickname");
                etNick.setText(nickName);
            }else {
            etNick.setHint("请输入公司简称");}
        }

        // setFilters replaces the field's filter array, so afterwards the emoji filter is the only
        // one active on etNick.
        etNick.setFilters(new InputFilter[]{emojiFilter});

        etNick.setFocusable(true); //设置输入框可聚焦

        layoutNick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存接口昵称
                if (!TextUtils.isEmpty(etNick.getText().toString().trim())){
                    Map<String, String> params = new HashMap<>();
                    if(type==0){
                    params.put("user_alias_name",etNick.getText().toString().trim());//个人
                    }else {
                    params.put("seller_alias_name",etNick.getText().toString().trim());//公司
                    }
                    mPresenter.getData(params);
                }
            }
        });
    }

    @Override
    public void showImg(String value) {

    }

    @Override
    public void showContent(BaseBean<ResultBean> baseBean) {
        // Both stored names are overwritten from the response whichever one was edited, so each is
        // only as current as the server's reply.
        if (1==baseBean.getCode()) {
            SPUtils.putString(NikeNameActivity.this, "user_alias_name", baseBean.getData().getUser_alias_name());
            SPUtils.putString(NikeNameActivity.this, "seller_alias_name", baseBean.getData().getSeller_alias_name());
            if (type!=0){//企业修改简称
                //极光修改名称
                myUserInfo = JMessageClient.getMyInfo();
                myUserInfo.setNickname(etNick.getText().toString().trim());
                ThreadUtil.runInThread(new Runnable() {
                    @Override
                    public void run() {
                        JMessageClient.updateMyInfo(UserInfo.Field.nickname, myUserInfo, new BasicCallback() {
                            @Override
                            public void gotResult(int status, String desc) {

                            }
                        });
                    }
                });
            }
            // The screen only closes on code 1; any other code leaves it open with the text still
            // in the field.
            finish();
        }
    }

    @Override
    public void showResult(BaseBean<com.drarilin.shop.moder.bean.UserInfo> userInfoBean) {
    }


}
