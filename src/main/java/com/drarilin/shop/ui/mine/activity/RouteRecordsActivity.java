/*
 * Lists a network point's daily visit totals for a chosen month and expands a day row into its
 * routes. initEventAndData reads the point's extras and attaches the adapter. initOptionPicker
 * then builds a year/month picker covering the current month and the five before it, and requests
 * the current month through netvisit. showAccout shows the month total, replaces the day rows and
 * requests the routes of row selectPosition through routeVisit. showDayAccout appends the returned
 * routes to the row that asked for them. fetchPosition keeps a single route request in flight: a
 * row picked through onExtends while a request is pending is fetched after the reply.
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

public class RouteRecordsActivity extends BaseActivity<ExtendRoutePresent> implements ExtendRouteContract.View, ExtendsDetailAdapter.OnItemClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.rvFree)
    RecyclerView rvFree;

    ExtendsDetailAdapter mAdapter = null;
    /**
     * Day rows from the month reply, shared with the adapter. Each row's listchild holds that
     * day's routes once they are loaded.
     */
    List<AccountBean> listString = new ArrayList<>();
    @BindView(R.id.tvYear)
    TextView tvYear;
    @BindView(R.id.tvAccoutMoney)
    TextView tvAccoutMoney;
    @BindView(R.id.tvNetName)
    TextView tvNetName;

    private OptionsPickerView pvOptions;
    /**
     * Picker years: the current year, plus the previous year when six months reach back past
     * January.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    /**
     * Month labels for each year, parallel to options1Items by index.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;
    @BindView(R.id.tvMonth)
    TextView tvMonth;

    /**
     * Index of the day row last chosen for its routes. It is reset to 0 whenever a new month
     * is chosen.
     */
    private int selectPosition = 0;
    /**
     * Index of the day row whose routes request is in flight, or -1 when none is.
     */
    private int fetchPosition = -1;
    private String net_id = "";
    private String combo_desc = "";
    private String show_times = "";
    /**
     * Month request map holding net_id and year_month. Each month pick overwrites year_month.
     */
    Map<String, String> params = new HashMap<>();
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    /**
     * Two-digit month used in year_month.
     */
    private String strMonth = "";
    @BindView(R.id.tvNo)
    TextView tvNo;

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
        tvTitle.setText("线路访问记录");
        // All four extras are read only when net_id is non-empty. Otherwise net_id stays "" and
        // the labels keep their layout text.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("net_id"))) {
            combo_desc = getIntent().getStringExtra("combo_desc");
            show_times = getIntent().getStringExtra("show_times");
            tvBuy.setText(combo_desc + "(已展示次数 " + show_times + ")");
            net_id = getIntent().getStringExtra("net_id");
            tvNetName.setText("认证网点：" + getIntent().getStringExtra("net_name"));
        }
        mAdapter = new ExtendsDetailAdapter(this, listString);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        rvFree.setLayoutManager(manager);
        rvFree.setAdapter(mAdapter);
        initOptionPicker();
        mAdapter.setOnItemClickListener(this);
    }

    private void initOptionPicker() {
        Calendar calendar = Calendar.getInstance();
        options1Items.add(calendar.get(Calendar.YEAR) + "年");
        tvYear.setText(calendar.get(Calendar.YEAR) + "年");
        // Calendar.MONTH counts from 0, hence the +1 for display.
        tvMonth.setText(calendar.get(Calendar.MONTH) + 1 + "月");
        // MONTH below 9 means months 1 to 9, which get a leading zero. For example, MONTH 2 gives
        // "03".
        if (calendar.get(Calendar.MONTH) < 9) {
            strMonth = "0" + (calendar.get(Calendar.MONTH) + 1);
        } else {
            strMonth = "" + (calendar.get(Calendar.MONTH) + 1);
        }
        // Called from initEventAndData after the extras are read, so net_id is already set here.
        params.put("net_id", net_id);
        params.put("year_month",calendar.get(Calendar.YEAR) + "-" + strMonth);
        mPresenter.netvisit(params);
        ArrayList<String> options2Items_01 = new ArrayList<>();
        // Counts down from the current month, keeping at most six labels. August gives 8月 down to
        // 3月, all in the current year.
        for (int i = calendar.get(Calendar.MONTH) + 1; i > 0; i--) {
            if (options2Items_01.size() != 6) {
                options2Items_01.add(i + "月");
            } else {
                break;
            }
        }
        options2Items.add(options2Items_01);
        // Fewer than six labels means the range crosses into last year, so the rest count down
        // from December. March gives 3月, 2月, 1月 this year, then 12月, 11月, 10月 last year.
        if (options2Items_01.size() < 6) {
            options1Items.add((calendar.get(Calendar.YEAR) - 1 )+ "年");
            ArrayList<String> options2Items_02 = new ArrayList<>();
            for (int i = 0; i < (6 - options2Items_01.size()); i++) {
                options2Items_02.add((12 - i) + "月");
            }
            options2Items.add(options2Items_02);
        }
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String text = options1Items.get(options1)
                        + options2Items.get(options1).get(options2);
                String select[] = null;
                if (text.contains("年")) {
                    // The text is year + 年 + month label, so the split yields the year digits and
                    // a label such as "3月".
                    select = text.split("年");
                    tvYear.setText(select[0] + "年");
                    tvMonth.setText(select[1]);
                }
                int len = 0;
                len = select[1].length();
                if (TextUtils.isEmpty(select[1])) {
                    return;
                }
                // Dropping the last character removes 月, so "3月" becomes "3". A value that is not
                // numeric sends no request.
                if (!Utils.isNumeric(select[1].substring(0, len - 1))) {
                } else {
                    // Pads months below 10: "3" becomes "03", while "11" stays as it is.
                    if (Integer.parseInt(select[1].substring(0, len - 1)) < 10) {
                        strMonth = "0" + select[1].substring(0, len - 1);
                    } else {
                        strMonth = select[1].substring(0, len - 1);
                    }
                    // A new month starts again from the first day row, so showAccout fetches
                    // routes for row 0.
                    selectPosition = 0;
                    params.put("year_month",select[0] + "-" + strMonth);
                    mPresenter.netvisit(params);
                }
            }
        }).setTitleText("日期选择")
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
                .isCenterLabel(false)
                .setLabels("", "", "")
                .setOutSideColor(0x00000000)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        String tx = "options1: " + options1 + "\n" + "options2: " + options2;
                    }
                })
                .build();
        pvOptions.setPicker(options1Items, options2Items);
    }

    @Override
    public void showAccout(BaseBean<WalletBean> response) {
        if (1 == response.getCode()) {
            // Without month_total the total label is left unchanged; an empty total_num is shown
            // as 0.
            if (response.getData().getMonth_total() != null){
                if (TextUtils.isEmpty(response.getData().getMonth_total().getTotal_num())){
                    tvAccoutMoney.setText("总访问:" + 0 + "人");
                }else {
                    tvAccoutMoney.setText("总访问:" + response.getData().getMonth_total().getTotal_num() + "人");
                }
            }
            // A non-empty day list replaces the rows. An empty or missing one hides the list and
            // shows tvNo.
            if (response.getData().getDay_total() != null && response.getData().getDay_total().size() > 0){
                listString.clear();
                tvNo.setVisibility(View.GONE);
                rvFree.setVisibility(View.VISIBLE);
                listString.addAll(response.getData().getDay_total());
                mAdapter.init();
                mAdapter.setNet_id(net_id);
                // A separate map leaves the month params untouched. Page 1 with pagesize 1000 asks
                // for a day's routes in one request.
                Map<String, String> params1 = new HashMap<>();
                params1.put("date_time",listString.get(selectPosition).getDate_time());
                params1.put("net_id",net_id);
                params1.put("pagesize", "" +  1000);
                params1.put("pageindex", "" + 1);
                // Records which row is waiting, so showDayAccout appends the reply to it.
                fetchPosition = selectPosition;
                mPresenter.routeVisit(params1);
            }else {
                rvFree.setVisibility(View.GONE);
                tvNo.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onExtends(int position) {
        // The row is remembered even when no fetch starts, so showDayAccout can fetch it once the
        // pending reply arrives.
        selectPosition = position;
        Map<String, String> params1 = new HashMap<>();
        // Routes are fetched only when the row has none yet. A row expanded before reuses its
        // loaded children. While another request is in flight, the fetch waits for its reply.
        if (listString.get(position).getListchild().size() <=0 && fetchPosition == -1){
            fetchPosition = position;
            params1.put("date_time",listString.get(selectPosition).getDate_time());
            params1.put("net_id",net_id);
            params1.put("pagesize", "" +  1000);
            params1.put("pageindex", "" + 1);
            mPresenter.routeVisit(params1);
        }
    }

    @Override
    public void showTransfer(BaseBean<List<RouteBean>> response) {

    }

    @Override
    public void showDayAccout(BaseBean<List<AccountDayBean>> response) {
        // The reply belongs to the row recorded when the request went out, or to selectPosition if
        // none was recorded. Clearing the record before handling the reply lets the check at the
        // end start the next fetch.
        int position = fetchPosition >= 0 ? fetchPosition : selectPosition;
        fetchPosition = -1;
        if (1 == response.getCode()) {
            if (response.getData() != null && response.getData().size() > 0){
                // Results are appended to the children of the row that made the request.
                listString.get(position).getListchild().addAll(response.getData());
                // A row after the first is marked true in the adapter's cbMap and redrawn on its
                // own.
                if (position > 0){
                    mAdapter.setSelectPosition(position);
                    mAdapter.getCbMap().put(position,true);
                    mAdapter.notifyItemRangeChanged(position,1);
                }
            }
        }
        // Row 0 is marked and the whole list redrawn even when the reply is empty or has another
        // code. This happens after every new month.
        if (position == 0){
            mAdapter.getCbMap().put(position,true);
            mAdapter.notifyDataSetChanged();
        }
        // If another row was picked while this request was pending and still has no routes, fetch
        // it now. The size check guards against a list that has since been replaced by a shorter
        // one.
        if (selectPosition != position && selectPosition < listString.size()
                && listString.get(selectPosition).getListchild().size() <= 0){
            onExtends(selectPosition);
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Clears the pending marker on failure. Otherwise the check in onExtends would block every
        // later fetch.
        fetchPosition = -1;
    }

    @Override
    public void showString(BaseBean<String> response, int position) {

    }

    @Override
    public void onItemClick(int position) {

    }

    /**
     * Only layoutSelect acts; it opens the month picker, while the right text falls through with
     * no effect.
     */
    @OnClick({R.id.id_tv_right, R.id.layoutSelect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_tv_right:
                break;
            case R.id.layoutSelect:
                pvOptions.show();
                break;
        }
    }
}
