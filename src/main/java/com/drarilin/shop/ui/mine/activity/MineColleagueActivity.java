/*
 * Lists the current user's colleagues and lets the user unbind one. Each onResume empties mList
 * and asks ColleaguePresenter.collList for page 1 with a page size of 1000. The presenter answers
 * through showContent or showError, which fill or empty mList and attach mAdapter to rvColleague.
 * Tapping an item opens a confirmation dialog whose confirm button sends that colleague's user id
 * to getData; a successful reply arrives in showString, which toasts the message and requests the
 * list again. A result for request code 709 also reloads the list.
 */
package com.drarilin.shop.ui.mine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.drarilin.shop.ui.mine.adapter.MineColleagueAdapter;
import com.drarilin.shop.widget.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的同事
 */
public class MineColleagueActivity extends BaseActivity<ColleaguePresenter> implements ColleagueContract.View {

    /***********  界面控件*************/
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.layoutImg)
    RelativeLayout layoutImg;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;
    @BindView(R.id.id_iv_right)
    ImageView id_iv_right;
    @BindView(R.id.rvColleague)
    RecyclerView rvColleague;

    /***************** 定义变量  *******************/
    List<ColleageBean> mList = new ArrayList<>();
    /**
     * Built in initEventAndData with mList, but attached to rvColleague only in the presenter
     * callbacks.
     */
    MineColleagueAdapter mAdapter = null;
    /**
     * The large page size lets one request return the whole list. pageindex is never changed in
     * this class, so every request is for page 1.
     */
    private int pagesize = 1000;
    private int pageindex = 1;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mine_colleague;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("我的同事");
        id_tv_right.setVisibility(View.VISIBLE);
        id_tv_right.setText("+邀请同事");


        mAdapter = new MineColleagueAdapter(this, mList);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        rvColleague.setLayoutManager(manager);
        rvColleague.setNestedScrollingEnabled(false);
        mAdapter.setOnItemClickListener(new MineColleagueAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The user id at the tapped position is passed on as the key for the unbind
                // request.
                showExitDialog(mList.get(position).getUser_id());
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is cleared on every resume, including the first, so returning from another
        // screen reloads from scratch instead of appending.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        Map<String, String> params = new HashMap<>();
        params.put("pagesize", "" + pagesize);
        params.put("pageindex", "" + pageindex);
        mPresenter.collList(params);
    }

    @OnClick({R.id.id_tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_tv_right:
                break;
        }
    }


    /**
     * 创建一个弹框提示
     */
    private void showExitDialog(String route_id) {
        AlertDialog dialog = new AlertDialog.Builder(this).setMessage("提示\n确认解除绑定么!")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Map<String, String> params = new HashMap<>();
                        params.put("employee_user_id", route_id);
                        // The reply to this request comes back through showString.
                        mPresenter.getData(params);
                    }
                }).create();
        dialog.show();

        // Button colors are set after show() because AlertDialog creates its buttons only then;
        // getButton returns null before that.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.blue));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.blue));

    }

    /******* 获取网络请求数据***********/
    @Override
    public void showError(String msg) {
        // On failure the list is emptied and the adapter reattached, so the screen shows no rows
        // rather than stale ones.
        mList.clear();
        rvColleague.setAdapter(mAdapter);
    }

    @Override
    public void showContent(BaseBean<BaseChildBean<List<ColleageBean>>> b) {
        // Only code 1 is handled; any other code leaves the current list and adapter as they are.
        if (1 == b.getCode()) {
            // Null or empty data empties the list and reattaches the adapter.
            if (b.getData().getData() != null && b.getData().getData().size() > 0) {
                // With pageindex fixed at 1 this test always passes, so each successful reply
                // replaces the list.
                if (1 == pageindex) mList.clear();
                mList.addAll(b.getData().getData());
                // Reattaching the adapter is how the RecyclerView picks up the new contents in
                // this class.
                rvColleague.setAdapter(mAdapter);
            } else {
                mList.clear();
                rvColleague.setAdapter(mAdapter);
            }
        }
    }

    /******* 删除同事绑定回调***********/
    @Override
    public void showString(BaseBean<String> b) {
        if (1 == b.getCode()) {
            // After a successful unbind the server message is shown as a toast and the list is
            // reloaded with the same page parameters.
            showToast(b.getData());
            Map<String, String> params = new HashMap<>();
            params.put("pagesize", "" + pagesize);
            params.put("pageindex", "" + pageindex);
            mPresenter.collList(params);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 709 triggers a reload, using the same page parameters as onResume.
        if (709 == requestCode) {
            mList.clear();
            Map<String, String> params = new HashMap<>();
            params.put("pagesize", "" + pagesize);
            params.put("pageindex", "" + pageindex);
            mPresenter.collList(params);
        }
    }
}
