/*
 * Shows one month's bid billing: a total spent and a list of days whose detail rows load when a
 * day is expanded. The month comes from a two-level year/month picker. Opening the screen or
 * picking a month calls costtotal, and its reply in showAccout fills the day list and then asks
 * daycosttotal for the selected row's details. showDayAccout attaches those details to the row
 * recorded in fetchPosition, so onExtends starts no second request while one is pending, and then
 * fetches any row the user expanded in the meantime.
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

public class ExtendDetailActivity extends BaseActivity<ExtendRoutePresent> implements ExtendRouteContract.View, ExtendsDetailAdapter.OnItemClickListener {

    ExtendsDetailAdapter mAdapter = null;
    /**
     * Day rows shown by the adapter, which holds this same list, so it is cleared and refilled in
     * place rather than replaced, and every change needs a notify call.
     */
    List<AccountBean> listString = new ArrayList<>();
    @BindView(R.id.rvFree)
    RecyclerView rvFree;
    @BindView(R.id.tvNo)
    TextView tvNo;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;
    @BindView(R.id.tvYear)
    TextView tvYear;
    @BindView(R.id.tvMonth)
    TextView tvMonth;
    @BindView(R.id.tvAccoutMoney)
    TextView tvAccoutMoney;
    private OptionsPickerView pvOptions;
    /**
     * First picker column; options2Items.get(i) holds the month labels for the year at index i,
     * newest month first.
     */
    private ArrayList<String> options1Items = new ArrayList<String>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<ArrayList<String>>();
    /**
     * Row whose details were last asked for. It is reset to 0 when a new month is picked and read
     * after each detail reply to resume a fetch that was held back.
     */
    private int selectPosition = 0;
    /**
     * Index of the day row whose details request is in flight, or -1 when none is.
     */
    private int fetchPosition = -1;
    /**
     * Request body for costtotal, reused across month changes; only year_month is written, so each
     * pick overwrites the last one.
     */
    Map<String, String> params = new HashMap<>();
    /**
     * Month as two digits, e.g. Calendar month index 2 gives "03" and index 10 gives "11".
     */
    private String strMonth = "";

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_extend_detail;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("竞价账单明细");
        mAdapter = new ExtendsDetailAdapter(this, listString);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        rvFree.setLayoutManager(manager);
        rvFree.setAdapter(mAdapter);
        initOptionPicker();
        mAdapter.setOnItemClickListener(this);
    }


    private void initOptionPicker() {
        Calendar cd = Calendar.getInstance();
        options1Items.add(cd.get(Calendar.YEAR) + "年");
        tvYear.setText(cd.get(Calendar.YEAR) + "年");
        tvMonth.setText((cd.get(Calendar.MONTH) + 1) + "月");
        // Calendar.MONTH is zero-based, so an index below 9 means months 1 to 9, which need a
        // leading zero.
        if (cd.get(Calendar.MONTH) < 9) {
            strMonth = "0" + (cd.get(Calendar.MONTH) + 1);
        } else {
            strMonth = (cd.get(Calendar.MONTH) + 1) + "";
        }
        params.put("year_month", cd.get(Calendar.YEAR) + "-" + strMonth);
        mPresenter.costtotal(params);
        // Offer the last six months, spilling over into the previous year when needed
        ArrayList<String> options2Items_01 = new ArrayList<>();
        // Counts down from the current month to at most six entries, e.g. month 8 gives 8月 to 3月
        // and month 3 gives only 3月, 2月, 1月.
        for (int i = cd.get(Calendar.MONTH) + 1; i > 0; i--) {
            if (options2Items_01.size() != 6) {
                options2Items_01.add(i + "月");
            } else {
                break;
            }
        }
        options2Items.add(options2Items_01);
        // With month 3 the loop leaves three slots, so the previous year is added with 12月, 11月,
        // 10月.
        if (options2Items_01.size() < 6) {
            options1Items.add(cd.get(Calendar.YEAR) - 1 + "年");
            ArrayList<String> options2Items_02 = new ArrayList<>();
            for (int i = 0; i < 6 - options2Items_01.size(); i++) {
                options2Items_02.add((12 - i) + "月");
            }
            options2Items.add(options2Items_02);
        }
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Joins the two picked labels, e.g. "Y年" and "3月" into "Y年3月", which splits on 年
                // into the year and "3月".
                String tx = options1Items.get(options1)
                        + options2Items.get(options1).get(options2);
                String[] str = null;
                if (tx.contains("年")) {
                    str = tx.split("年");
                    tvYear.setText(str[0] + "年");
                    tvMonth.setText(str[1]);
                }
                // Drops the trailing 月, so "3月" becomes "3" and is padded to "03", while "12月"
                // stays "12".
                int len = str[1].length();
                if (!TextUtils.isEmpty(str[1]) && Utils.isNumeric(str[1].substring(0, len - 1))) {
                    if (Integer.parseInt(str[1].substring(0, len - 1)) < 10) {
                        strMonth = "0" + str[1].substring(0, len - 1);
                    } else {
                        strMonth = str[1].substring(0, len - 1);
                    }
                    // A new month brings a new day list, so the expanded row goes back to the
                    // first one.
                    selectPosition = 0;
                    if (Integer.parseInt(strMonth) < 10) {
                        params.put("year_month", str[0] + "-" + strMonth);
                    } else {
                        params.put("year_month", str[0] + "-" + strMonth);
                    }
                    mPresenter.costtotal(params);
                }
            }
        }).setTitleText("日期选择")
                .setTitleSize(16)
                .setContentTextSize(16)
                .setDividerColor(0xFFcccccc)
                .setSelectOptions(0, 1)
                .setBgColor(0xFFFFFFFF)
                .setTitleColor(0xFF000000)
                .setCancelColor(Color.parseColor("#3e6bbe"))
                .setSubmitColor(Color.parseColor("#3e6bbe"))
                .setTextColorCenter(0xFF000000)
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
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
        pvOptions.setPicker(options1Items, options2Items);
    }

    @Override
    public void showAccout(BaseBean<WalletBean> response) {
        // Only code 1 is handled; any other code leaves the current total and list on screen.
        if (1 == response.getCode()) {
            if (response.getData().getMonth_total() != null) {
                // An empty total is shown as 0.00 instead of a blank amount.
                if (TextUtils.isEmpty(response.getData().getMonth_total().getTotal_money())) {
                    tvAccoutMoney.setText("总消费:" + "0.00" + "元");
                } else {
                    tvAccoutMoney.setText("总消费:" + response.getData().getMonth_total().getTotal_money() + "元");
                }
            }
            if (response.getData().getDay_total() != null && response.getData().getDay_total().size() > 0) {
                listString.clear();
                tvNo.setVisibility(View.GONE);
                rvFree.setVisibility(View.VISIBLE);
                listString.addAll(response.getData().getDay_total());
                mAdapter.init();
                // A local map, so the month request body in the field keeps only year_month.
                Map<String, String> params = new HashMap<>();
                params.put("date_time", listString.get(selectPosition).getDate_time());
                params.put("pagesize", "1000");
                params.put("pageindex", "1");
                // Marks this row's request as pending, so a tap in onExtends waits for the reply.
                fetchPosition = selectPosition;
                mPresenter.daycosttotal(params);
            } else {
                // With no days the list is hidden and the empty view shown, while listString keeps
                // its previous rows.
                rvFree.setVisibility(View.GONE);
                tvNo.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onExtends(int position) {
        // Recorded even when no request is sent, so showDayAccout can fetch this row once the
        // pending reply arrives.
        this.selectPosition = position;
        Map<String, String> params = new HashMap<>();
        // Details are requested only for a row with no children yet, so a row that is already
        // loaded is not fetched again. While another request is in flight, the fetch waits for its
        // reply.
        if (listString.get(position).getListchild().size() <= 0 && fetchPosition == -1) {
            fetchPosition = position;
            params.put("date_time", listString.get(position).getDate_time());
            params.put("pagesize", "1000");
            params.put("pageindex", "1");
            mPresenter.daycosttotal(params);
        }
    }

    @Override
    public void showTransfer(BaseBean<List<RouteBean>> response) {

    }

    @Override
    public void showString(BaseBean<String> response, int position) {

    }

    @Override
    public void showDayAccout(BaseBean<List<AccountDayBean>> response) {
        // The reply belongs to the pending row; selectPosition is only a fallback when nothing was
        // marked.
        int position = fetchPosition >= 0 ? fetchPosition : selectPosition;
        // Cleared before the code check, so a failed reply does not block later fetches.
        fetchPosition = -1;
        if (1 == response.getCode()) {
            if (response.getData() != null && response.getData().size() > 0) {
                // New details are appended, not replaced, to the children of the row that asked.
                listString.get(position).getListchild().addAll(response.getData());
                // Row 0 is redrawn by the full refresh below, so only later rows use the
                // single-item update.
                if (position > 0) {
                    mAdapter.notifyItemRangeChanged(position, 1);
                }
            } else {
                // An empty reply removes the row's children; for rows after the first it also
                // resets the adapter's selection to 0 and stores false for this row in its cbMap.
                listString.get(position).getListchild().clear();
                if (position > 0) {
                    mAdapter.setSelectPosition(0);
                    mAdapter.getCbMap().put(position, false);
                }
                mAdapter.notifyDataSetChanged();
            }
        }
        // Runs whatever the response code, so the first row is always redrawn after its reply.
        if (position == 0) {
            mAdapter.notifyDataSetChanged();
        }
        // Resumes a tap that was held back, e.g. row 0 pending, user expands row 3, then the reply
        // for 0 arrives and onExtends(3) sends the request; the bounds check covers a list that
        // shrank.
        if (selectPosition != position && selectPosition < listString.size()
                && listString.get(selectPosition).getListchild().size() <= 0) {
            onExtends(selectPosition);
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Clears the pending marker after a failed request; otherwise onExtends would never fetch
        // again.
        fetchPosition = -1;
    }

    @OnClick({R.id.id_tv_right, R.id.layoutSelect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_tv_right:

                break;
            case R.id.layoutSelect:
                // Opens the month picker built in initOptionPicker.
                pvOptions.show();
                break;
        }
    }

}
