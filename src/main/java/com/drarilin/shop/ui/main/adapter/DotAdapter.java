/*
 * Renders LoadBean outlets as rows of name, area plus address, and contact person plus phone. A
 * group title, 始发网点 (departure outlet) or 到达网点 (arrival outlet), sits over the first start row and
 * the first end row. The caller fills the list start-first and sets startLenth before the rows are
 * bound; a later change shows only after a notify.
 */
package com.drarilin.shop.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarilin.shop.R;
import com.drarilin.shop.moder.bean.LoadBean;
import com.drarilin.shop.util.Utils;

import java.util.List;

/**
 * Loads of one route in the outlet popup: the start loads first, then the end loads. startLenth is
 * the number of start loads; the first row of each group carries its group title.
 */
public class DotAdapter extends RecyclerView.Adapter<DotAdapter.ViewHolder> {

    private Context mContext;
    private List<LoadBean> mList;
    private LayoutInflater inflater;
    private int startLenth = 0;

    public DotAdapter(Context context, List<LoadBean> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    public void setStartLenth(int startLenth) {
        this.startLenth = startLenth;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_dot, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // With startLenth 2 and five rows, row 0 gets the departure title, row 2 the arrival title
        // and the rest none. The startLenth > 0 test lets row 0 take the arrival title when there
        // are no start loads. A startLenth at or beyond the size shows no arrival title.
        if (position == 0 && startLenth > 0) {
            holder.tvType.setVisibility(View.VISIBLE);
            holder.tvType.setText("始发网点");
        } else if (position == startLenth) {
            holder.tvType.setVisibility(View.VISIBLE);
            holder.tvType.setText("到达网点");
        } else {
            // GONE is needed because a recycled holder may still show a title.
            holder.tvType.setVisibility(View.GONE);
        }
        LoadBean bean = mList.get(position);
        holder.tvName.setText(Utils.getFilterNull(bean.getPoint_name()));
        holder.tvAddr.setText(Utils.getFilterNull(bean.getArea()) + Utils.getFilterNull(bean.getDetailed_address()));
        holder.tvPhone.setText(Utils.getFilterNull(bean.getContacts_person()) + " " + Utils.getFilterNull(bean.getContacts_phone()));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvType)
        TextView tvType;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvAddr)
        TextView tvAddr;
        @BindView(R.id.tvPhone)
        TextView tvPhone;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
