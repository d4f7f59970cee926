/*
 * Shows a network point's visit records for one chosen year and month, with the month's total
 * visitor count and one row per day. On start it reads the point's id and package details from the
 * intent, then builds a year/month picker covering the six most recent months. It also sends the
 * first query for the current month through the presenter. Each picker choice sends a new query,
 * showAccout fills the label and the list from the reply, and tapping a row opens the detail
 * screen for that day's bean and period.
 */
package com.drarilin.shop.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.moder.bean.AccountBean;
import com.drarilin.shop.moder.bean.AccountDayBean;
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.moder.bean.WalletBean;
import com.drarilin.shop.presenter.ExtendRoutePresent;
import com.drarilin.shop.presenter.contract.ExtendRouteContract;
import com.drarilin.shop.ui.mine.adapter.FallChildAdapter;
import com.drarilin.shop.util.Utils;
import com.drarilin.shop.widget.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 网点访问记录
 */
public class FallRecordsActivity extends BaseActivity<ExtendRoutePresent> implements ExtendRouteContract.View, FallChildAdapter.OnItemClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;
    @BindView(R.id.rvFree)
    RecyclerView rvFree;
    @BindView(R.id.tvAccoutMoney)
    TextView tvAccoutMoney;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.tvMonth)
    TextView tvMonth;
    @BindView(R.id.tvNo)
    TextView tvNo;
    @BindView(R.id.tvYear)
    TextView tvYear;
    @BindView(R.id.tvNetName)
    TextView tvNetName;
    /**
     * listString is the adapter's backing list; showAccout refills it in place and onItemClick
     * indexes into it, so click positions match what the adapter shows.
     */
    FallChildAdapter mAdapter = null;
    List<AccountBean> listString = new ArrayList<>();
    private OptionsPickerView pvOptions;
    /**
     * options1Items holds year labels, and options2Items holds the month labels for the year at
     * the same index, which is how the picker links its two wheels.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private int selectPosition = 0;
    private String net_id = "";
    private String combo_desc = "";
    private String show_times = "";

    /**
     * params1 is shared by every query: net_id is put once at start, and year_month is overwritten
     * on each selection.
     */
    Map<String, String> params1 = new HashMap<>();
    Map<String, String> params = new HashMap<>();
    private String strMonth = "";

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_route_records;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("网点访问记录");
        // The extras are read only when net_id is present, and this must run before
        // initOptionPicker, because that method copies net_id into params1 and sends the first
        // query.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("net_id"))) {
            combo_desc = getIntent().getStringExtra("combo_desc");
            show_times = getIntent().getStringExtra("show_times");
            tvBuy.setText(combo_desc + "(已展示次数 " + show_times + ")");
            net_id = getIntent().getStringExtra("net_id");
            tvNetName.setText("认证网点：" + getIntent().getStringExtra("net_name"));
        }
        mAdapter = new FallChildAdapter(this, listString);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        rvFree.setLayoutManager(manager);
        rvFree.setAdapter(mAdapter);
        initOptionPicker();
        //自定义的接口
        mAdapter.setOnItemClickListener(this);
    }


    /**
     * Sends the current month's query, then builds the year and month lists so that together they
     * hold exactly six months counting back from now.
     */
    private void initOptionPicker() {
        Calendar calendar = Calendar.getInstance();
        options1Items.add(calendar.get(Calendar.YEAR) + "年");
        tvYear.setText(calendar.get(Calendar.YEAR) + "年");
        tvMonth.setText(calendar.get(Calendar.MONTH) + 1 + "月");
        // Calendar.MONTH is zero-based, so values 0 to 8 get a leading zero: MONTH 2 gives "03"
        // and MONTH 9 gives "10".
        if (calendar.get(Calendar.MONTH) < 9) {
            strMonth = "0" + (calendar.get(Calendar.MONTH) + 1);
        } else {
            strMonth = "" + (calendar.get(Calendar.MONTH) + 1);
        }
        params1.put("year_month", calendar.get(Calendar.YEAR) + "-" + strMonth);
        params1.put("net_id", net_id);
        mPresenter.netFallvisit(params1);

        ArrayList<String> monthsCurrent = new ArrayList<>();
        //当前月
        for (int i = calendar.get(Calendar.MONTH) + 1; i >= 1; i--) {
            if (monthsCurrent.size() != 6) {
                monthsCurrent.add(i + "月");
            } else {
                break;
            }
        }
        options2Items.add(monthsCurrent);
        // If the current year has fewer than six months, the previous year is added with the
        // remainder counted down from 12, so March adds 12月, 11月, 10月.
        if (monthsCurrent.size() < 6) {
            options1Items.add(calendar.get(Calendar.YEAR) - 1 + "年");
            ArrayList<String> monthsPrevious = new ArrayList<>();
            for (int i = 0; i < 6 - monthsCurrent.size(); i++) {
                monthsPrevious.add(12 - i + "月");
            }
            options2Items.add(monthsPrevious);
        }

        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String text = options1Items.get(options1) +
                        options2Items.get(options1).get(options2);
                String[] str = null;
                if (text.contains("年")) {
                    str = text.split("年");
                    tvYear.setText(str[0] + "年");
                    tvMonth.setText(str[1]);
                }

                // The last character (月) is dropped before the numeric check, then "3" is padded
                // to "03" and "11" is kept, which matches the format of the first query.
                int len = str[1].length();
                if (!TextUtils.isEmpty(str[1]) && Utils.isNumeric(str[1].substring(0, len - 1))) {
                    if (Integer.parseInt(str[1].substring(0, len - 1)) < 10) {
                        strMonth = "0" + str[1].substring(0, len - 1);
                    } else {
                        strMonth = str[1].substring(0, len - 1);
                    }
                    selectPosition = 0;
                    // Only year_month changes here; the net_id set during start-up is sent again
                    // unchanged.
                    params1.put("year_month", str[0] + "-" + strMonth);
                    mPresenter.netFallvisit(params1);
                }
            }
        })
                .setTitleText("日期选择")
                .setTitleSize(16)
                .setContentTextSize(16)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 1)
                .setBgColor(Color.WHITE)
                .setTitleColor(Color.BLACK)
                .setCancelColor(Color.parseColor("#3e6bbe"))
                .setSubmitColor(Color.parseColor("#3e6bbe"))
                .setTextColorCenter(Color.BLACK)
                .isRestoreItem(true)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label
                .setLabels("", "", "")
                .setOutSideColor(0)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        String str = "options1: " + options1 + "\noptions2: " + options2;
                    }
                })
                .build();

        // Passing both lists links each year on the first wheel to its own month list on the
        // second.
        pvOptions.setPicker(options1Items, options2Items);
    }

    @Override
    public void showAccout(BaseBean<WalletBean> bean) {
        // Only code 1 is handled. The total falls back to 0 when total_num is empty, and the rows
        // are replaced only when day_total has entries; otherwise the list is hidden and tvNo is
        // shown.
        if (1 == bean.getCode()) {
            if (bean.getData().getMonth_total()!=null) {
                if (TextUtils.isEmpty(bean.getData().getMonth_total().getTotal_num())) {
                    tvAccoutMoney.setText("总访问:0人");
                } else {
                    tvAccoutMoney.setText("总访问:" + bean.getData().getMonth_total().getTotal_num() + "人");
                }
            }
            if (bean.getData().getDay_total() != null && bean.getData().getDay_total().size() > 0) {
                listString.clear();
                tvNo.setVisibility(View.GONE);
                rvFree.setVisibility(View.VISIBLE);
                listString.addAll(bean.getData().getDay_total());
                mAdapter.notifyDataSetChanged();
            } else {
                rvFree.setVisibility(View.GONE);
                tvNo.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showDayAccout(BaseBean<List<AccountDayBean>> bean) {
    }

    @Override
    public void showString(BaseBean<String> bean, int position) {

    }

    @Override
    public void showTransfer(BaseBean<List<RouteBean>> bean) {

    }

    @OnClick({R.id.id_tv_right, R.id.layoutSelect})
    public void onViewClicked(View view) {
        // Only layoutSelect has an action: it opens the picker built in initOptionPicker.
        switch (view.getId()) {
            case R.id.id_tv_right:
                break;
            case R.id.layoutSelect:
                pvOptions.show();
                break;
        }
    }

    /**
     * Writes the shown year and month labels, such as the year followed by "3月", into the row
     * bean's for_date. That bean is the same object held in listString, so the detail screen
     * receives the period along with the row and the net_id.
     */
    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(this, FallRecordDetailActivity.class);
        AccountBean bean = listString.get(position);
        bean.setFor_date(tvYear.getText().toString().trim()+tvMonth.getText().toString().trim());
        intent.putExtra("bean", listString.get(position));
        intent.putExtra("net_id", net_id);
        startActivity(intent);
    }
}
