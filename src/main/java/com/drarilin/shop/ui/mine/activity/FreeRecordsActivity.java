/*
 * Shows one outlet's monthly pickup summary and a list of day rows that open to show per-day
 * detail records. On start it builds a year and month picker covering the current month and up to
 * five earlier months, then requests the current month's statistics. showAccout fills the summary
 * and the day rows, then requests the detail for the row at selectPosition. Opening a row through
 * onExtends sends a request only when that row has no details and no request is pending, which
 * fetchPosition tracks. showDayAccout attaches the reply to that row and then fetches any empty
 * row the user opened while the request was in flight.
 */
package com.drarilin.shop.ui.mine.activity;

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
import com.drarilin.shop.ui.mine.adapter.ExtendsDetailAdapter;
import com.drarilin.shop.util.Utils;
import com.drarilin.shop.widget.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FreeRecordsActivity extends BaseActivity<ExtendRoutePresent> implements ExtendRouteContract.View, ExtendsDetailAdapter.OnItemClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;
    @BindView(R.id.rvFree)
    RecyclerView rvFree;
    @BindView(R.id.tvNetName)
    TextView tvNetName;
    @BindView(R.id.tvYear)
    TextView tvYear;
    @BindView(R.id.tvMonth)
    TextView tvMonth;
    @BindView(R.id.tvBuy)
    TextView tvBuy;

    /**
     * The adapter is built over listString, so every change the activity makes to that list
     * appears after the adapter's notify or init calls.
     */
    ExtendsDetailAdapter mAdapter = null;
    @BindView(R.id.tvAccoutMoney)
    TextView tvAccoutMoney;
    @BindView(R.id.tvNo)
    TextView tvNo;

    /**
     * Holds the day rows from showAccout; each row's getListchild list collects the detail records
     * that showDayAccout appends.
     */
    List<AccountBean> listString = new ArrayList<AccountBean>();
    private OptionsPickerView pvOptions;
    /**
     * options1Items and options2Items are parallel: options2Items.get(i) holds the month labels
     * shown under the year label options1Items.get(i).
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Holds the row the user opened most recently; it is reset to 0 when a new month is picked, so
     * the first day row is fetched automatically.
     */
    private int selectPosition = 0;
    /**
     * Index of the day row whose request is in flight, or -1 when none is.
     */
    private int fetchPosition = -1;
    /**
     * Stays empty when the intent has no "net_id" extra, and is still sent in every request.
     */
    private String net_id = "";
    private String combo_desc = "";
    private String show_times = "";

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
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle.setText("包提货明细");


        if (!TextUtils.isEmpty(getIntent().getStringExtra("net_id"))) {
            net_id = getIntent().getStringExtra("net_id");
            tvNetName.setText("网点：" + getIntent().getStringExtra("net_name"));
        }
        mAdapter = new ExtendsDetailAdapter(FreeRecordsActivity.this, listString);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);

        rvFree.setLayoutManager(manager);
        rvFree.setAdapter(mAdapter);


        // This call also sends the first statistics request, so net_id must already be read from
        // the intent.
        initOptionPicker();
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * Shared by the initial month request and the picker callback; the callback only overwrites
     * "year_month", so "net_id" carries over.
     */
    Map<String, String> params = new HashMap<>();
    private String strMonth = "";

    /**
     * Builds the picker data and requests the current month. For example, when Calendar.MONTH is
     * 2, tvMonth shows "3月", strMonth becomes "03" and year_month is "<year>-03".
     */
    private void initOptionPicker() {
        Calendar cd = Calendar.getInstance();
        options1Items.add(cd.get(Calendar.YEAR) + "年");

        tvYear.setText(cd.get(Calendar.YEAR) + "年");
        tvMonth.setText((cd.get(Calendar.MONTH) + 1) + "月");
        // Calendar.MONTH is zero-based, so values below 9 are months 1 to 9, which need a leading
        // zero: 8 gives "09" and 9 gives "10".
        if (cd.get(Calendar.MONTH) < 9) {
            strMonth = "0" + (cd.get(Calendar.MONTH) + 1);
        } else {
            strMonth = "" + (cd.get(Calendar.MONTH) + 1);
        }

        params.put("net_id", net_id);
        params.put("year_month", cd.get(Calendar.YEAR) + "-" + strMonth);
        mPresenter.pickupstatistics(params);

        ArrayList<String> options2Items_01 = new ArrayList<>();

        // Counts down from the current month and stops at six labels; in March this gives 3月, 2月
        // and 1月.
        for (int i = cd.get(Calendar.MONTH) + 1; i > 0; i--) {
            if (options2Items_01.size() == 6) {
                break;
            }
            options2Items_01.add(i + "月");
        }
        options2Items.add(options2Items_01);

        // When the current year supplies fewer than six months, the previous year is added,
        // counting down from 12月 to make six in total; March adds 12月, 11月 and 10月. From June
        // onward the picker holds one year only.
        if (options2Items_01.size() < 6) {
            options1Items.add(cd.get(Calendar.YEAR) - 1 + "年");
            ArrayList<String> options2Items_02 = new ArrayList<>();
            for (int i = 0; i < 6 - options2Items_01.size(); i++) {
                options2Items_02.add((12 - i) + "月");
            }
            options2Items.add(options2Items_02);
        }


        //条件选择器初始化
        pvOptions = new OptionsPickerBuilder(FreeRecordsActivity.this, new OnOptionsSelectListener() {
            // The year label and the month label are joined, for example "<year>年3月". Splitting on
            // 年 gives the year digits and "3月". The trailing 月 is then dropped, giving "3", which
            // is padded to "03" for the request.
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // 返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1)
                        + options2Items.get(options1).get(options2);
                String[] str = null;
                if (tx.contains("年")) {
                    str = tx.split("年");
                    tvYear.setText(str[0] + "年");
                    tvMonth.setText(str[1]);
                }

                // len counts the trailing 月, so substring(0, len - 1) leaves only the month
                // digits.
                int len = str[1].length();
                if (!TextUtils.isEmpty(str[1]) && Utils.isNumeric(str[1].substring(0, len - 1))) {
                    if (Integer.parseInt(str[1].substring(0, len - 1)) < 10) {
                        strMonth = "0" + str[1].substring(0, len - 1);
                    } else {
                        strMonth = str[1].substring(0, len - 1);
                    }
                    // Resetting to 0 makes showAccout fetch the first day row of the newly picked
                    // month.
                    selectPosition = 0;
                    if (Integer.parseInt(strMonth) < 10) {
                        params.put("year_month", str[0] + "-" + strMonth);
                    } else {
                        params.put("year_month", str[0] + "-" + strMonth);
                    }
                    mPresenter.pickupstatistics(params);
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
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabels("", "", "")
                .setOutSideColor(0x00000000) //设置外部遮罩颜色
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        String str = "options1: " + options1 + "\noptions2: " + options2;
                    }
                })
                .build();
        // Linking the two lists makes the month column follow the selected year.
        pvOptions.setPicker(options1Items, options2Items);

    }


    @Override
    public void showTransfer(BaseBean<List<RouteBean>> result) {

    }

    /**
     * Only code 1 is handled. A non-null month total with an empty count falls back to the zero
     * text. A non-empty day list replaces listString, resets the adapter and immediately requests
     * the details for row selectPosition. Setting fetchPosition first tells showDayAccout where
     * the reply belongs and stops onExtends from sending a duplicate request.
     */
    @Override
    public void showAccout(BaseBean<WalletBean> result) {
        if (1 == result.getCode()) {

            if (null != result.getData().getMonth_total()) {
                if (TextUtils.isEmpty(result.getData().getMonth_total().getTotal_num())) {
                    tvAccoutMoney.setText("总提货:0件，共0元");
                } else {
                    tvAccoutMoney.setText("总提货:" + result.getData().getMonth_total().getTotal_num() + "件，共" + result.getData().getMonth_total().getMonth_pickup_total() + "元");
                }
            }
            if (null != result.getData().getDay_total() && result.getData().getDay_total().size() > 0) {
                listString.clear();
                tvNo.setVisibility(View.GONE);
                rvFree.setVisibility(View.VISIBLE);
                listString.addAll(result.getData().getDay_total());


                mAdapter.init();
                mAdapter.setNet_id(net_id);

                Map<String, String> params = new HashMap<>();

                params.put("date_time", listString.get(selectPosition).getDate_time());
                params.put("net_id", net_id);
                // Asks for up to 1000 records on page 1 in one request; no later pages are ever
                // requested for a day.
                params.put("pagesize", "1000");
                params.put("pageindex", "1");
                fetchPosition = selectPosition;
                mPresenter.freightroute(params);
            } else {
                rvFree.setVisibility(View.GONE);
                tvNo.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onItemClick(int position) {

    }

    /**
     * selectPosition is updated even when no request is sent. A row opened while another request
     * is pending is therefore remembered, and showDayAccout requests it afterwards.
     */
    @Override
    public void onExtends(int position) {

        selectPosition = position;
        Map<String, String> params = new HashMap<>();
        if (listString.get(position).getListchild().size() <= 0 && fetchPosition == -1) {
            fetchPosition = position;
            params.put("date_time", listString.get(selectPosition).getDate_time());
            params.put("net_id", net_id);
            params.put("pagesize", "1000");
            params.put("pageindex", "1");
            mPresenter.freightroute(params);

        }
    }

    @Override
    public void showDayAccout(BaseBean<List<AccountDayBean>> result) {
        // The reply belongs to the row whose request was sent, and selectPosition is only a
        // fallback. fetchPosition is cleared before anything else so that onExtends can send the
        // next request.
        int position = fetchPosition >= 0 ? fetchPosition : selectPosition;
        fetchPosition = -1;
        if (1 == result.getCode()) {
            if (result.getData() != null && result.getData().size() > 0) {
                listString.get(position).getListchild().addAll(result.getData());
                // Row 0 is skipped here and marked open further down, whether or not the code is
                // 1.
                if (position > 0) {
                    mAdapter.setSelectPosition(position);
                    mAdapter.getCbMap().put(position, true);
                    mAdapter.notifyItemRangeChanged(position, 1);
                }
            } else {
                // An empty reply clears the row's children and, except for row 0, closes the row
                // again.
                listString.get(position).getListchild().clear();
                if (position > 0) {
                    mAdapter.setSelectPosition(0);
                    mAdapter.getCbMap().put(position, false);
                }
                mAdapter.notifyDataSetChanged();
            }
        }
        if (position == 0) {
            mAdapter.getCbMap().put(position, true);
            mAdapter.notifyDataSetChanged();
        }
        // Catches a different empty row opened during the request. The size check guards against a
        // list that shrank after a month change, for example a list cut from 10 rows to 3 while
        // selectPosition is 5.
        if (selectPosition != position && selectPosition < listString.size()
                && listString.get(selectPosition).getListchild().size() <= 0) {
            onExtends(selectPosition);
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Clears the pending marker so that later taps can send requests; the failed row keeps no
        // children and can be fetched again by opening it.
        fetchPosition = -1;
    }

    @Override
    public void showString(BaseBean<String> result, int position) {

    }

    @OnClick({R.id.id_tv_right, R.id.layoutSelect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_tv_right:
                break;

            case R.id.layoutSelect:
                // pvOptions is built in initOptionPicker, which initEventAndData always runs.
                pvOptions.show();
                break;
        }
    }
}
