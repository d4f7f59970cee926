/*
 * Shows a paged list of routes the user can bid on, filtered by a start and an end point, and
 * sends a bid for one route. SmartRefreshLayout pull-to-refresh and load-more build a shared
 * parameter map and ask the presenter for a page; showTransfer either replaces or extends the
 * list. Points come back from SearchDestinationActivity through onActivityResult and are only
 * applied on the next refresh. An item's bid button checks the typed price against the route's
 * limits and the balance, then a confirm dialog calls promoteAdd. A successful bid triggers a full
 * reload through showString.
 */
package com.drarilin.shop.ui.mine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.drarilin.shop.ui.mine.adapter.ExtendRouteAdapter;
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
 * 我要竞价
 *
 */

public class ExtendRouteActivity extends BaseActivity<ExtendRoutePresent> implements ExtendRouteAdapter.OnItemClickListener, ExtendRouteContract.View {

    /**
     * Views are filled in by ButterKnife from the layout returned by getLayout.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.tvEnd)
    TextView tvEnd;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.rvFree)
    RecyclerView rvFree;
    /**
     * The adapter is built over mList itself, so the notify calls in showTransfer must follow
     * every change to this list.
     */
    ExtendRouteAdapter mAdapter = null;
    List<RouteBean> mList = new ArrayList<>();
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.layoutEmpty)
    LinearLayout layoutEmpty;
    private PopupWindow popWindow;
    private View view = null;
    /**
     * Page size sent with every request; a full page holds 15 routes.
     */
    private int pagesize = 15;
    /**
     * One-based page counter; 1 means the list is replaced, higher values mean rows are appended.
     */
    private int pageindex = 1;
    private String start_point_id = "";
    private String end_point_id = "";
    /**
     * Tells onActivityResult which end of the route the returned point belongs to.
     */
    private int selectPosition = 1; //1 出发地 ，2 目的地
    /**
     * Cleared once a page comes back empty, so later load-more gestures send no request until a
     * refresh resets it.
     */
    private boolean onMore = true;
    /**
     * Request map shared by refresh and load-more; load-more only overwrites the page keys, so the
     * point filters set by the last refresh stay in force.
     */
    Map<String, String> params = new HashMap<>();
    /**
     * Two slots, index 0 for the start point's adcode and index 1 for the end point's, passed to
     * the search screen.
     */
    ArrayList<String> address_idList = new ArrayList<>();
    /**
     * Bid request map, refilled with the route ids each time a confirm dialog opens.
     */
    Map<String, String> params1 = new HashMap<>();

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_extend_route;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("我要竞价");
        id_tv_right.setVisibility(View.VISIBLE);
        id_tv_right.setText("我的竞价路线");
        // Seeding both slots lets onActivityResult call set(0) and set(1) without an
        // IndexOutOfBoundsException.
        address_idList.add("");
        address_idList.add("");
        // The popup layout is inflated once and reused by every showpopw call.
        view = LayoutInflater.from(this).inflate(R.layout.pop_rank, null);
        mAdapter = new ExtendRouteAdapter(this, mList);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        rvFree.setLayoutManager(manager);
        rvFree.setAdapter(mAdapter);
        rvFree.setNestedScrollingEnabled(false);
        mAdapter.setOnItemClickListener(this);

        // Starts the first load; the refresh listener registered next does the actual request.
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // A refresh always restarts at page 1 and reopens load-more, which an empty page
                // may have switched off.
                pageindex = 1;
                onMore = true;
                params.put("pagesize", pagesize + "");
                params.put("pageindex", pageindex + "");
                params.put("start_point_id", start_point_id);
                params.put("end_point_id", end_point_id);
                mPresenter.extendRouteList(params);
                mRefreshLayout.setEnableLoadMore(true);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // When no more data is expected, the page counter is left unchanged so a later
                // refresh still starts clean.
                if (onMore) {
                    pageindex++;
                    params.put("pagesize", pagesize + "");
                    params.put("pageindex", pageindex + "");
                    mPresenter.extendRouteList(params);
                }

            }
        });

        mAdapter.setOnItemClickListener(new ExtendRouteAdapter.OnItemClickListener() {
                                  @Override
                                  public void onItemClick(int position) {
                                      //点击竞价
                                      if (TextUtils.isEmpty(mList.get(position).getPrice())){
                                          showToast("请填写您的出价金额!");
                                          return;
                                      }

                                      // A price equal to the minimum passes; only strictly lower
                                      // amounts are refused.
                                      if (Double.parseDouble(mList.get(position).getPrice()) < Double.parseDouble(mList.get(position).getMin_bid())) {
                                          showToast("您的出价金额必须大于" + mList.get(position).getMin_bid() + "元!");
                                          return;
                                      }

                                      BigDecimal bd = new BigDecimal(Utils.subZeroAndDot(mList.get(position).getPrice()));
                                      BigDecimal money2 = new BigDecimal(Utils.subZeroAndDot(mList.get(position).getMoney()));
                                      BigDecimal maxPrice = new BigDecimal(mList.get(position).getMax_bid());

                                      // Refuses a bid above the balance: with a balance of 100 and
                                      // a price of 120, 100 − 120 = −20, compareTo gives −1 and
                                      // the toast shows.
                                      if (money2.subtract(bd).compareTo(new BigDecimal(0)) == -1) {
                                          showToast("你的出价金额不可超过您余额" + mList.get(position).getMoney() + "元");
                                          return;
                                      }

                                      // The same subtraction against max_bid: a maximum of 500 and
                                      // a price of 500 gives 0, which is allowed.
                                      if (maxPrice.subtract(bd).compareTo(new BigDecimal(0)) == -1) {
                                          showToast("你的出价金额不可超过" + mList.get(position).getMax_bid() + "元");
                                          return;
                                      }
                                      // All checks passed; the user still has to confirm before
                                      // anything is sent.
                                      showExitDialog(mList.get(position).getPrice(), mList.get(position), position);
                                  }

                                  @Override
                                  public void onItemVie(int position) {

                                  }
                              }

        );

    }


    /**
     * One handler for the title-bar link, the search button, both point pickers, both clear icons
     * and the empty-state view.
     */
    @OnClick({R.id.id_tv_right, R.id.tvSearch, R.id.tvStart, R.id.tvEnd, R.id.iv_start, R.id.iv_end,R.id.layoutEmpty})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.id_tv_right:
                intent=new Intent(this,MineExtendsActivity.class);
                startActivity(intent);
                break;
            case R.id.tvSearch:
                // Reloads page 1 with whatever start and end ids are currently stored.
                mRefreshLayout.autoRefresh();
                break;
                //选择出发地
            case R.id.tvStart:
                intent = new Intent(this, SearchDestinationActivity.class);
                intent.putExtra("start", 5);
                intent.putExtra("type", 2);
                intent.putExtra("address_idList", address_idList);
                // The extra carries the value left by the previous pick; the field is changed just
                // after so the result is routed to the right end.
                intent.putExtra("selectPosition", selectPosition);
                selectPosition = 1;
                startActivityForResult(intent, 5011);
                break;
            //选择目的地
            case R.id.tvEnd:
                intent = new Intent(this, SearchDestinationActivity.class);
                intent.putExtra("start", 6);
                intent.putExtra("type", 2);
                intent.putExtra("address_idList", address_idList);
                intent.putExtra("selectPosition", selectPosition);
                selectPosition = 2;
                startActivityForResult(intent, 5011);
                break;
            // Clearing a point empties its id and reloads at once, since onRefresh copies both ids
            // into the request map.
            case R.id.iv_start: {//清除出发地
                start_point_id = "";
                tvStart.setText("");
                mRefreshLayout.autoRefresh();
            }
            break;
            case R.id.iv_end: {//清除到达地
                end_point_id = "";
                tvEnd.setText("");
                mRefreshLayout.autoRefresh();
            }
            break;
            case R.id.layoutEmpty:
                // The empty-state view opens the customer-service dialog.
                showExitDialog();
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        // Opens the centred bidding popup over the list.
        showpopw(rvFree);
    }

    @Override
    public void onItemVie(int position) {

    }

    private void showpopw(View v) {
        // Dims the activity window; both the cancel button and the dismiss listener set it back to
        // full opacity.
        backgroundAlpha(0.5f);
        TextView tv_1 = (TextView) view.findViewById(R.id.tv_1);
        TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        TextView tvComfirm = (TextView) view.findViewById(R.id.tvConfirm);
        TextView tvTitle=(TextView)view.findViewById(R.id.tvTitle);



        // Popup width is the screen width less 60dp, giving a 30dp margin on each side; height
        // follows the content.
        popWindow = new PopupWindow(view, Utils.getScreenWidth(this) - Utils.dip2px(this, 60), ViewGroup.LayoutParams.WRAP_CONTENT);
        tvTitle.setText("标王竞价");
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        // A background drawable is what lets a PopupWindow close on an outside touch.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        // Lets the soft keyboard open for the popup and resize it instead of covering it.
        popWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindow.setOnDismissListener(new poponDismissListener());
        popWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
        tvComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(1.0f);
                popWindow.dismiss();
            }
        });


    }

    /***
     * 线路竞价集合
     * @param result
     */
    @Override
    public void showTransfer(BaseBean<List<RouteBean>> result) {
        // Both indicators are stopped whatever the response, so a failed call does not leave a
        // spinner running.
        mRefreshLayout.finishRefresh(true);
        mRefreshLayout.finishLoadMore(true);
        // Starts from the list being visible; only an empty first page switches to the empty
        // layout.
        layoutEmpty.setVisibility(View.GONE);
        rvFree.setVisibility(View.VISIBLE);
        // Only code 1 changes the list; any other code leaves the current rows as they are.
        if (1 == result.getCode()) {

            if (result.getData() == null || result.getData().size() <= 0) {
                onMore = false;
                mRefreshLayout.setEnableLoadMore(false);
                // An empty later page just ends paging and keeps the rows already shown.
                if (pageindex > 1) {
                    return;
                } else {
                    layoutEmpty.setVisibility(View.VISIBLE);
                    rvFree.setVisibility(View.GONE);
                }
            } else {
                int counts = result.getData().size();
                // Page 1 replaces the contents and clears the adapter's per-row sparse array,
                // which is kept apart from mList.
                if (1 == pageindex) {
                    mList.clear();
                    mList.addAll(result.getData());
                    mAdapter.clearSparseArray();
                    mAdapter.notifyDataSetChanged();
                } else if (pageindex > 1) {
                    mList.addAll(result.getData());
                    // Inserts only the new rows: with 15 rows shown and 7 arriving, the size
                    // becomes 22 and the range starts at 15 with a count of 7.
                    mAdapter.notifyItemRangeInserted(mList.size() - counts, counts);
                }
            }

        }
    }

    /**
     * 点击竞价接口
     *
     * @param result
     */
    @Override
    public void showString(BaseBean<String> result, int position) {
        // A successful bid reloads the list from page 1; a failure shows the server's message.
        if (1 == result.getCode()) {
            mRefreshLayout.autoRefresh();
        } else {
            showToast(result.getMsg());
        }
    }

    /**
     * 获取用户余额集合
     *
     * @param result
     */
    @Override
    public void showDayAccout(BaseBean<List<AccountDayBean>> result) {
        // A successful response reloads the route list.
        if (1 == result.getCode()) {
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void showAccout(BaseBean<WalletBean> result) {

    }

    /**
     * Restores full window brightness however the popup is closed.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * Window alpha runs from 0.0 (transparent) to 1.0 (opaque) and applies to the whole activity
     * window.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request 5011 with RESULT_OK are read, so a cancelled search leaves the
        // current selection untouched.
        if (5011 == requestCode && resultCode == RESULT_OK) {
            Contact contact = (Contact) data.getSerializableExtra("contact");
            String address = data.getStringExtra("address");
            // Stores the point id for the next refresh and the adcode for the next search screen;
            // the list itself is not reloaded here.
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
     * @param price      出价金额
     * @param routeBean  竞价线路
     * @param position   下标
     */

    private void showExitDialog(String price, RouteBean routeBean, int position) {
        // The three route ids are written on every call, replacing those of any route confirmed
        // earlier.
        params1.put("start_point_id", routeBean.getStart_point_id());
        params1.put("end_point_id", routeBean.getEnd_point_id());
        params1.put("main_point_id", routeBean.getMain_point_id());
        String messageText = "提示" + "\n" + "此线路竞价为" + price + "元!";
        String text = "确定";
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setMessage(messageText)
                .setNegativeButton("取消", null)
                .setPositiveButton(text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Money is added only on confirm, so cancelling sends nothing; the
                        // presenter's reply arrives in showString with the same position.
                        params1.put("money", price);
                        mPresenter.promoteAdd(params1, position);
                    }
                }).create();
        dialog.show();
        // AlertDialog creates its buttons in show(), so their colours can only be set after that
        // call.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(mContext.getResources().getColor(R.color.blue));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(mContext.getResources().getColor(R.color.blue));
    }

    private void showExitDialog() {

        // The message is the heading, a blank line and the hotline number read from SPUtils under
        // agent_tel.
        String contact="客服热线"+"\n"+"\n"+SPUtils.getString(this,"agent_tel");
        // The coloured span starts at index 4, just after the four-character heading, and runs to
        // the end, so it covers the line breaks and the number.
        SpannableString message=Utils.getSpanStrColor(this,contact,4,contact.length(),16, R.color.Blue);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The number is read again when the button is pressed rather than taken
                        // from the message text.
                        Utils.diallPhone(SPUtils.getString(ExtendRouteActivity.this,"agent_tel"), ExtendRouteActivity.this);
                    }
                })
                .create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.blue));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.blue));

    }


}
