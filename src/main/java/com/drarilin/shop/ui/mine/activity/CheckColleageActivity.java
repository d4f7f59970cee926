/*
 * Lets the user approve or reject a colleague passed in the intent as "bean", whose name and
 * mobile number are shown. Approving sends check_status 1 with an empty reason straight to
 * mPresenter.checkColle. Rejecting opens a bottom popup where radio buttons choose the reason, and
 * its confirm sends check_status 2 with that reason. Either reply reaches showString, which on
 * code 1 toasts the returned text, sets RESULT_OK and finishes. The popup's content view is
 * inflated once and reused, while each opening builds a new PopupWindow and attaches new
 * listeners.
 */
package com.drarilin.shop.ui.mine.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.base.BaseChildBean;
import com.drarilin.shop.moder.bean.ColleageBean;
import com.drarilin.shop.presenter.ColleaguePresenter;
import com.drarilin.shop.presenter.contract.ColleagueContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckColleageActivity extends BaseActivity<ColleaguePresenter> implements ColleagueContract.View{

    @BindView(R.id.iv_back)//返回
            ImageView ivBack;
    @BindView(R.id.tv_home_title)//标题
            TextView tvTitle;
    @BindView(R.id.etName)
    TextView etName;
    @BindView(R.id.etCD)
    TextView etCD;
    @BindView(R.id.tv_comfirm)
    TextView tv_comfirm;
    @BindView(R.id.tvRefuse)
    TextView tvRefuse;

    private PopupWindow popWindow;
    /**
     * Popup content, inflated once, so the radio checks and the chosen reason carry over between
     * openings.
     */
    private View view;

    ColleageBean colleageBean = null;
    /**
     * Last chosen rejection reason, kept across openings; it is empty until the popup first opens.
     */
    private String reason ="";

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_check_colleage;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText("审核同事");
        ivBack.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {finish();}
        });

        // Inflated with no parent, so the PopupWindow's own MATCH_PARENT by WRAP_CONTENT size
        // decides its layout.
        view = LayoutInflater.from(this).inflate(R.layout.pop_tcolleage_check,null);

        // Without the extra, colleageBean stays null, and both submit paths read its user id.
        if(getIntent().getSerializableExtra("bean")!=null){
            colleageBean  = (ColleageBean)getIntent().getSerializableExtra("bean");
            etName.setText(colleageBean.getUser_name());
            etCD.setText(colleageBean.getMobile_no());
        }
    }

    @OnClick({R.id.tvRefuse, R.id.tv_comfirm})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tvRefuse:
                showpopw(tvRefuse);
                break;
            // Approval asks for no confirmation and sends an empty reason.
            case R.id.tv_comfirm:
                Map<String,String> params = new HashMap<>();
                params.put("employee_user_id",colleageBean.getUser_id());
                params.put("check_status","1");
                params.put("reason","");
                mPresenter.checkColle(params);
                break;
        }
    }

    @Override
    public void showContent(BaseBean<BaseChildBean<List<ColleageBean>>> baseBean) {}

    @Override
    public void showString(BaseBean<String> baseBean) {
        // Only code 1 acts: it returns RESULT_OK to the caller and closes the screen. Other codes
        // change nothing here.
        if(1 == baseBean.getCode()){
            showToast(baseBean.getData());
            Intent intent = new Intent();
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    /**
     * Dims the activity and sets the default reason on the first opening. The reason keeps this default
     * until a radio button becomes checked.
     */
    private void showpopw(View v){
        backgroundAlpha(0.5f);

        if(reason.isEmpty()){
            reason ="身份信息有误";
        }

        ImageView ivClose = (ImageView)view.findViewById(R.id.ivClose);
        TextView tvComfirm = (TextView)view.findViewById(R.id.tvComfirm);
        RadioButton rbN1 = (RadioButton)view.findViewById(R.id.rbNo1);
        RadioButton rbN2 = (RadioButton)view.findViewById(R.id.rbNo2);
        RadioButton rbN3 = (RadioButton)view.findViewById(R.id.rbNo3);

        // A new window is made on each opening, and popWindow points to the latest one, which is
        // the one ivClose dismisses.
        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        showPop(v, popWindow);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backgroundAlpha(1f);
                popWindow.dismiss();
            }
        });

        // For example, checking rbNo1 sets the reason to "不是我司员工". Closing and reopening keeps
        // both that check and that reason, because the view is reused.
        rbN1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    reason = "不是我司员工";
                }
            }
        });


        rbN2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    reason = "身份信息有误";
                }
            }
        });

        rbN3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    reason = "其他";
                }
            }
        });

        //确认
        tvComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm doesn't dismiss the popup. It stays open until showString finishes the
                // activity or the user closes it.
                Map<String,String> params = new HashMap<>();
                params.put("employee_user_id",colleageBean.getUser_id());
                params.put("check_status","2");
                params.put("reason",reason);
                mPresenter.checkColle(params);
            }
        });
    }

    /**
     * Focus, outside touch and a background drawable together let an outside tap or Back dismiss
     * the popup. The dismiss listener then undims the window whichever way it was closed. With the
     * input method mode and resize, the popup is resized when a keyboard is shown.
     */
    public void showPop(View v, PopupWindow popWindow) {
        popWindow.setFocusable(true);// 可聚集
        // 设置popupWindow顶以外可以点击
        popWindow.setOutsideTouchable(true);
        // 设置允许在外点击消失
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindow.setOnDismissListener(new poponDismissListener());
        popWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 设置背景灰色
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Runs on every dismissal, outside taps included, so the window is never left dimmed after the
     * popup closes.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1F);
        }
    }
}
