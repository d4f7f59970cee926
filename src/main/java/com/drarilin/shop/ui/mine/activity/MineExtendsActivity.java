/*
 * Shows the user's route bids as a paged list that can be filtered by start and end point, and
 * lets the user re-bid, pause, resume or delete a bid. Pull-to-refresh and load-more put paging
 * and filter values into the shared params map and call mPresenter.routePlist, whose result comes
 * back through showTransfer to fill mList. Tapping an item opens a popup whose amount is checked
 * and then confirmed in a dialog that calls promoteEdit. The stop action calls promoteSwitch or
 * promoteDelete, and showString then reloads the list. Start and end points come back from
 * SearchDestinationActivity under request code 5011, and selectPosition decides which of the two
 * is filled.
 */
package com.drarilin.shop.ui.mine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.moder.bean.AccountDayBean;
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.moder.bean.WalletBean;
import com.drarilin.shop.presenter.ExtendRoutePresent;
import com.drarilin.shop.presenter.contract.ExtendRouteContract;
import com.drarilin.shop.search.Contact;
import com.drarilin.shop.ui.mine.adapter.MineExtendsAdapter;
import com.drarilin.shop.util.CashierInputFilter;
import com.drarilin.shop.util.SPUtils;
import com.drarilin.shop.util.Utils;
import com.drarilin.shop.widget.FullyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The presenter is injected in initInject and used as mPresenter; the adapter reports item taps
 * and stop taps back through the two OnItemClickListener methods below.
 */
public class MineExtendsActivity extends BaseActivity<ExtendRoutePresent> implements MineExtendsAdapter.OnItemClickListener, ExtendRouteContract.View {

    /**
     * The adapter holds this same list, so showTransfer changes it in place rather than replacing
     * it.
     */
    List<RouteBean> mList = new ArrayList<>();
    MineExtendsAdapter mAdapter = null;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rvFree)
    RecyclerView rvFree;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.tvEnd)
    TextView tvEnd;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.layoutEmpty)
    LinearLayout layoutEmpty;
    /**
     * Inflated once in initEventAndData and reused by every popup, so text typed into the bid
     * field stays there when the popup is opened again.
     */
    private View view = null;
    private PopupWindow popWindow;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;
    private int pagesize = 15;
    private int pageindex = 1;
    /**
     * Copied into params only when the list refreshes; the clear buttons on the start and end
     * fields set it back to "".
     */
    private String start_point_id = "";
    private String end_point_id = "";
    /**
     * Records which field the next search result fills: 1 for start, anything else for end.
     */
    private int selectPosition = 1;
    /**
     * Read from the launching intent; 1 switches the empty-state text and the empty-view action to
     * contacting the platform by phone.
     */
    private int type = 0;
    /**
     * Set to false once a page comes back empty, which stops load-more from moving pageindex
     * further.
     */
    private boolean onMore = true;//是否可以加载更多

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mine_extends;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("我的竞价");
        id_tv_right.setVisibility(View.VISIBLE);
        id_tv_right.setText("竞价明细");
        type = getIntent().getIntExtra("type", 0);
        if (1 == type) {
            tvEmpty.setText("暂无线路，联系平台去添加线路! ");
            tvAdd.setText("去联系");
        } else {
            tvEmpty.setText("暂无竞价线路，去竞价! ");
            tvAdd.setText("去竞价");
        }
        // Two slots must exist before onActivityResult calls set(0) for the start adcode or set(1)
        // for the end adcode, otherwise set would throw.
        address_idList.add("");
        address_idList.add("");
        view = LayoutInflater.from(this).inflate(R.layout.pop_rank, null);
        mAdapter = new MineExtendsAdapter(this, mList);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        rvFree.setLayoutManager(manager);
        rvFree.setAdapter(mAdapter);
        rvFree.setNestedScrollingEnabled(false);
        mAdapter.setOnItemClickListener(this);
        // Starts the first load through the refresh listener registered just below, so the first
        // request also goes through the pageindex reset.
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always starts over at page 1 and takes the current filter ids;
                // load-more reuses whatever ids the last refresh stored in params.
                pageindex = 1;
                onMore = true;
                params.put("pagesize", pagesize + "");
                params.put("pageindex", pageindex + "");
                params.put("start_point_id", start_point_id);
                params.put("end_point_id", end_point_id);
                mPresenter.routePlist(params);
                mRefreshLayout.setEnableLoadMore(true);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after a refresh pageindex is 1, and the first load-more sends pageindex
                // "2" with pagesize "15"; showTransfer then appends whatever comes back.
                if (onMore) {
                    pageindex++;
                    params.put("pagesize", pagesize + "");
                    params.put("pageindex", pageindex + "");
                    mPresenter.routePlist(params);
                }
            }
        });
    }

    /**
     * Part of ExtendRouteContract.View; this screen does nothing with account data.
     */
    @Override
    public void showDayAccout(BaseBean<List<AccountDayBean>> b) {

    }

    @Override
    public void showAccout(BaseBean<WalletBean> b) {

    }


    /**
     * Sent to the search screen on every start or end search; index 0 holds the start adcode and
     * index 1 the end adcode.
     */
    ArrayList<String> address_idList = new ArrayList<>();

    @OnClick({R.id.id_tv_right, R.id.iv_end, R.id.iv_start, R.id.tvSearch, R.id.tvStart, R.id.tvEnd, R.id.layoutEmpty, R.id.tvAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_tv_right:
                Intent intent = new Intent(this, ExtendDetailActivity.class);
                startActivity(intent);
                break;
            // With type 1 the empty view and the add button open the hotline dialog; otherwise
            // they close this screen.
            case R.id.layoutEmpty:
            case R.id.tvAdd:
                if (1 == type) {
                    showExitDialog(1);
                } else {
                    finish();
                }
                break;
            // Clearing a point drops both its id and its text and reloads, so the list matches the
            // fields again.
            case R.id.iv_start:
                start_point_id = "";
                tvStart.setText("");
                mRefreshLayout.autoRefresh();
                break;
            case R.id.iv_end:
                end_point_id = "";
                tvEnd.setText("");
                mRefreshLayout.autoRefresh();
                break;
            case R.id.tvSearch:
                mRefreshLayout.autoRefresh();
                break;
            case R.id.tvStart:
                intent = new Intent(this, SearchDestinationActivity.class);
                intent.putExtra("start", 5);
                intent.putExtra("type", 2);
                intent.putExtra("address_idList", address_idList);
                intent.putExtra("selectPosition", selectPosition);
                // The extra sent above carries the previous selectPosition; only the field is
                // changed here, so that onActivityResult knows the start field was searched.
                selectPosition = 1;
                startActivityForResult(intent, 5011);
                break;
            case R.id.tvEnd:
                intent = new Intent(this, SearchDestinationActivity.class);
                intent.putExtra("start", 6);
                intent.putExtra("type", 2);
                intent.putExtra("address_idList", address_idList);
                intent.putExtra("selectPosition", selectPosition);
                selectPosition = 2;
                startActivityForResult(intent, 5011);
                break;
        }
    }

    /**
     * BigDecimal.compareTo returns 1 only when getMoney2 is strictly above zero, so zero or a
     * negative value opens the recharge dialog instead of the bid popup.
     */
    @Override
    public void onItemClick(int position) {
        if (mList.get(position).getMoney2().compareTo(BigDecimal.ZERO) == 1) {
            showpopw(tvTitle, mList.get(position), position);
        } else {
            showExitDialog();
        }
    }

    /**
     * A resume (is_off 1) needs a positive getMoney2, or else the recharge dialog opens; a pause
     * or delete (is_off not 1) always goes to the confirmation dialog.
     */
    @Override
    public void onItemStop(int position) {
        if (mList.get(position).getIs_off() == 1) {
            if (mList.get(position).getMoney2().compareTo(BigDecimal.ZERO) == 1) {
                showExitDialog(mList.get(position));
            } else {
                showExitDialog();
            }
        } else {
            showExitDialog(mList.get(position));
        }
    }

    /**
     * Kept as a field so the confirm listener reads the input of the popup view that is currently
     * shown.
     */
    EditText tv_1 = null;

    /**
     * Dims the window, fills the shared popup view from routeBean, and builds a new PopupWindow
     * each time; the confirm button checks the amount in order: empty, below min_bid, above
     * getMoney2, above max_bid.
     */
    private void showpopw(View v, RouteBean routeBean, int position) {
        backgroundAlpha(0.5f);

        tv_1 = view.findViewById(R.id.tv_1);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvComfirm = view.findViewById(R.id.tvConfirm);
        TextView tvThrough = view.findViewById(R.id.tvThrough);
        TextView tvName = view.findViewById(R.id.tvName);
        TextView tvTrans1 = view.findViewById(R.id.tvTrans1);
        TextView tvTrans2 = view.findViewById(R.id.tvTrans2);
        view.findViewById(R.id.tvTrans);
        TextView tvTransfer = view.findViewById(R.id.tvTransfer);
        TextView tvPriceTime = view.findViewById(R.id.tvPriceTime);
        ImageView iv_3 = view.findViewById(R.id.iv_3);
        ImageView iv_2 = view.findViewById(R.id.iv_2);
        ImageView iv_1 = view.findViewById(R.id.iv_1);
        LinearLayout layout2 = view.findViewById(R.id.layout_2);
        tvName.setText(routeBean.getStart_point_name());
        tvTrans2.setText(routeBean.getEnd_point_name());
        tvPriceTime.setText("¥" + routeBean.getMoney() + "/次");

        InputFilter[] filters = {new CashierInputFilter()};
        tv_1.setFilters(filters);

        // With is_extend_point 1 the main point shows as the transfer stop between start and end;
        // otherwise the route shows as a through route.
        if (1 == routeBean.getIs_extend_point()) {
            iv_3.setVisibility(View.VISIBLE);
            tvTrans1.setVisibility(View.VISIBLE);
            tvTrans1.setText(routeBean.getMain_point_name());

            iv_1.setVisibility(View.GONE);
            iv_1.setVisibility(View.GONE);
            iv_2.setVisibility(View.GONE);

            layout2.setVisibility(View.VISIBLE);
            tvThrough.setVisibility(View.GONE);
            tvTransfer.setText(routeBean.getMain_point_name());

        } else {
            iv_3.setVisibility(View.GONE);
            tvTrans1.setVisibility(View.GONE);

            layout2.setVisibility(View.GONE);
            iv_1.setVisibility(View.VISIBLE);
            iv_2.setVisibility(View.GONE);

            tvThrough.setVisibility(View.VISIBLE);

        }

        // The popup is the screen width minus 60 dp, centred over the title view.
        popWindow = new PopupWindow(view, Utils.getScreenWidth(this) - Utils.dip2px(this, 60), ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        //解决弹出键盘后的显示问题
        popWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Every dismissal, whether by an outside tap, confirm or cancel, restores full window
        // alpha through this listener.
        popWindow.setOnDismissListener(new poponDismissListener());
        popWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
        tvComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (TextUtils.isEmpty(tv_1.getText().toString().trim())) {
                    showToast("请填写您的出价金额!");
                    return;
                } else if (Double.parseDouble(tv_1.getText().toString().trim()) < Double.parseDouble(mList.get(position).getMin_bid())) {
                    showToast("您的出价金额必须大于" + mList.get(position).getMin_bid() + "元!");
                    return;
                } else {
                    // Example: with getMoney2 30, max_bid 50 and input 40, 30 − 40 is below zero
                    // and the balance toast shows; with input 30 both differences are at least
                    // zero and the bid passes.
                    BigDecimal bd = new BigDecimal(Utils.subZeroAndDot(tv_1.getText().toString().trim()));
                    BigDecimal maxPrice = new BigDecimal(mList.get(position).getMax_bid());
                    if (routeBean.getMoney2().subtract(bd).compareTo(new BigDecimal(0)) == -1) {
                        showToast("你的出价金额不可超过您余额" + routeBean.getMoney2() + "元");
                        return;
                    } else if (maxPrice.subtract(bd).compareTo(new BigDecimal(0)) == -1) {
                        showToast("你的出价金额不可超过" + mList.get(position).getMax_bid() + "元");
                        return;
                    }
                }

                // The popup closes before the confirm dialog opens, and the dialog gets the
                // trimmed text, not the BigDecimal form.
                popWindow.dismiss();
                showExitDialog(tv_1.getText().toString().trim(), routeBean, position);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(1f);
                popWindow.dismiss();
            }
        });
    }

    /**
     * Undoes the 0.5 dimming set in showpopw whenever the popup closes.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * params2 always gets bid_id. When is_stop is 1 the action is a delete; otherwise is_off is
     * flipped, so is_off 0 sends "1" with the pause message and any other value sends "0" with the
     * resume message.
     */
    private void showExitDialog(RouteBean routeBean) {
        params2.put("bid_id", routeBean.getBid_id());
        String message;
        if (1 == routeBean.getIs_stop()) {
            message = "提示\n确认删除该线路的竞价么!";
        } else {
            params2.put("is_off", routeBean.getIs_off() == 0 ? "1" : "0");
            if (routeBean.getIs_off() == 0) {
                message = "提示\n确认暂停该线路的竞价么!";
            } else {
                message = "提示\n确认开启该线路的竞价么!";
            }
        }
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The same is_stop test picks the call at click time, so the call always
                        // matches the message shown.
                        if (1 == routeBean.getIs_stop()) {
                            mPresenter.promoteDelete(params2);
                        } else {
                            mPresenter.promoteSwitch(params2);
                        }

                    }
                }).create();
        dialog.show();
        // The buttons exist only after show(), so they are coloured after the dialog is shown.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(mContext.getResources().getColor(R.color.blue));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(mContext.getResources().getColor(R.color.blue));
    }

    /**
     * params feeds the list request, params1 the bid edit and params2 pause/resume/delete; each
     * map is reused, so keys from earlier calls stay in it.
     */
    Map<String, String> params = new HashMap<>();
    Map<String, String> params1 = new HashMap<>();
    Map<String, String> params2 = new HashMap<>();

    /**
     * Code 2 means the re-bid succeeded and only starts a new refresh. Any other code stops both
     * loading indicators and shows the list; only code 1 changes its content.
     */
    @Override
    public void showTransfer(BaseBean<List<RouteBean>> response) {
        if (2 == response.getCode()) {  //重新竞价
            showToast("重新竞价成功!");
            mRefreshLayout.autoRefresh();
        } else {
            mRefreshLayout.finishRefresh(true);
            mRefreshLayout.finishLoadMore(true);
            layoutEmpty.setVisibility(View.GONE);
            rvFree.setVisibility(View.VISIBLE);
            if (1 == response.getCode()) {
                if (response.getData() != null && response.getData().size() > 0) {
                    int counts = response.getData().size();
                    // Page 1 replaces the whole list and sets the adapter again, which rebinds
                    // every row.
                    if (1 == pageindex) {
                        mList.clear();
                        mList.addAll(response.getData());
                        rvFree.setAdapter(mAdapter);
                    } else if (pageindex > 1) {
                        mList.addAll(response.getData());
                        // Example: with 15 rows shown and 7 new ones, rows 15 to 21 are reported
                        // as inserted.
                        mAdapter.notifyItemRangeInserted(mList.size() - counts, counts);
                    }
                } else {
                    // An empty page turns load-more off; after page 1 the rows already shown stay,
                    // while an empty first page switches to the empty view.
                    onMore = false;
                    mRefreshLayout.setEnableLoadMore(false);
                    if (pageindex > 1)
                        return;
                    layoutEmpty.setVisibility(View.VISIBLE);
                    rvFree.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Codes of -900 or lower show the server message and leave the list as it is; other codes show
     * a toast and reload the list.
     */
    @Override
    public void showString(BaseBean<String> response, int position) {
        if (response.getCode() <= -900) {
            showToast(response.getMsg());
            return;
        }
        if (2 == response.getCode()) {
            showToast("线路竞价暂停成功!");
        } else {
            showToast("操作成功!");
        }
        mRefreshLayout.autoRefresh();
    }


    /**
     * Asks the user to confirm the bid amount; bid_id is stored at once, but money is written to
     * params1 only when the user confirms.
     */
    private void showExitDialog(String price, RouteBean routeBean, int position) {
        params1.put("bid_id", routeBean.getBid_id());
        String message = "提示\n该线路竞价为" + price + "元!";
        String confirm = "确定";
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton(confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        params1.put("money", price);
                        mPresenter.promoteEdit(params1);
                    }
                }).create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(mContext.getResources().getColor(R.color.blue));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(mContext.getResources().getColor(R.color.blue));
    }


    /**
     * Shown when getMoney2 is not above zero; confirming opens RechargeActivity.
     */
    private void showExitDialog() {
        String message = "提示\n您当前余额不足请先充值";

        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("去充值", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(MineExtendsActivity.this, RechargeActivity.class);
                        startActivity(intent);
                    }
                }).create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(mContext.getResources().getColor(R.color.blue));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(mContext.getResources().getColor(R.color.blue));
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */

    public void backgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole activity window; showpopw sets 0.5 to dim it behind the
        // popup, and the dismiss paths set it back to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search changes nothing.
        if (5011 == requestCode && resultCode == RESULT_OK) {
            Contact contact = (Contact) data.getSerializableExtra("contact");
            String address = data.getStringExtra("address");
            if (1 == selectPosition) {
                start_point_id = contact.getPoint_id();
                address_idList.set(0, contact.getAdcode());
                tvStart.setText(address);
            } else {
                end_point_id = contact.getPoint_id();
                address_idList.set(1, contact.getAdcode());
                tvEnd.setText(address);
            }
        }
    }

    /**
     * Shows the agent_tel hotline from SPUtils under its title; the span from index 4 to the end
     * styles the part after the four-character title, and confirming dials the number read again
     * at click time.
     */
    private void showExitDialog(int type) {
        String serviceText = "客服热线\n\n" + SPUtils.getString(this, "agent_tel");
        SpannableString spanText = Utils.getSpanStrColor(this, serviceText, 4, serviceText.length(), 16, R.color.Blue);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(spanText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Utils.diallPhone(SPUtils.getString(MineExtendsActivity.this, "agent_tel"), MineExtendsActivity.this);
                    }
                }).create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.blue));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.blue));
    }
}
