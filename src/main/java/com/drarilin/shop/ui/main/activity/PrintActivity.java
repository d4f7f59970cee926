/*
 * Shows a list of waybills to print, here five fixed entries, with a select-all box and a count of
 * selected rows. Checked states live in the adapter's map from row position to boolean. A row
 * click updates its entry, recounts the whole map, and syncs the box and the label. A press on the
 * box writes its state into every entry. Both paths end with notifyDataSetChanged so the rows
 * redraw from the map.
 */
package com.drarilin.shop.ui.main.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.presenter.LoginPresenter;
import com.drarilin.shop.ui.main.adapter.PrintAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 打印运单
 */
public class PrintActivity extends BaseActivity<LoginPresenter> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.rv_print)
    RecyclerView rvPrint;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.cb_all_radio)
    CheckBox cb_all_radio;

    List<String> stringList = new ArrayList<>();
    PrintAdapter mAdapter = null;
    /**
     * Recomputed from zero on every row click rather than updated step by step.
     */
    private int count;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_print_order;
    }

    @Override
    protected void initEventAndData() {

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrintActivity.this.finish();
            }
        });

        tvTitle.setText("打印运单");
        stringList.add("义乌");
        stringList.add("义乌");
        stringList.add("义乌");
        stringList.add("义乌");
        stringList.add("义乌");
        mAdapter = new PrintAdapter(this, stringList);
        rvPrint.setLayoutManager(new LinearLayoutManager(this));
        rvPrint.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new PrintAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, boolean isCheck) {
                count = 0;
                mAdapter.getCbMap().put(position, isCheck);
                // Reads keys 0 to size-1, so the map must hold an entry for every one of those
                // positions; a missing key would fail when its null is unboxed.
                for (int i1 = 0; i1 < mAdapter.getCbMap().size(); i1++) {
                    if (mAdapter.getCbMap().get(i1)) {
                        count = count + 1;
                    }
                }

                // With five rows, three checked entries give count 3, a cleared box and the label
                // 已选3张; all five checked entries tick the box.
                if (count == stringList.size()) {
                    cb_all_radio.setChecked(true);
                } else {
                    cb_all_radio.setChecked(false);
                }
                tv_num.setText("已选"+count+"张");
                mAdapter.notifyDataSetChanged();
            }
        });

        // Only a tap on the box itself writes its state into every row. The item click above
        // also changes the box, and that must leave the rows as they are.
        cb_all_radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) return;

                // Only positions already present in the map are overwritten.
                for (int i = 0; i < mAdapter.getCbMap().size(); i++) {
                    mAdapter.getCbMap().put(i, isChecked);
                }

                // The label takes the list size or zero directly instead of recounting the map.
                if (isChecked) {
                    tv_num.setText("已选"+stringList.size()+"张");
                } else {
                    tv_num.setText("已选0张");
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }
}
