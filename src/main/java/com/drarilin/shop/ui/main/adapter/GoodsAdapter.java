/*
 * Fills each row from the GoodsDetailBean at mList's position: goods name, quantity as a piece
 * count, and total weight with its unit name. The list is held by reference, and every bind sets
 * all three texts.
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
import com.drarilin.shop.moder.bean.GoodsDetailBean;
import com.drarilin.shop.util.Utils;

import java.util.List;

/**
 * Goods lines of a waybill: name, package count and total weight.
 */
public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.ViewHolder> {

    private Context mContext;
    private List<GoodsDetailBean> mList;
    private LayoutInflater inflater;

    public GoodsAdapter(Context context, List<GoodsDetailBean> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The bean is fetched once and read for all three fields.
        GoodsDetailBean bean = mList.get(position);
        holder.tvName.setText(Utils.getFilterNull(bean.getGoods_name()));
        // The quantity is concatenated with the 件 suffix, e.g. 3 reads 3件.
        holder.tvNum.setText(bean.getQuantity() + "件");
        // A goods line without a total weight leaves the weight empty rather than showing "null".
        if (bean.getTotalWeight() != null) {
            // toPlainString is followed directly by the unit name with no space, e.g. 12.5 and kg
            // read 12.5kg.
            holder.tvWeight.setText(bean.getTotalWeight().toPlainString() + Utils.getFilterNull(bean.getWeight_unitname()));
        } else {
            // Clearing is needed because the holder may be recycled from a row that had a weight.
            holder.tvWeight.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvNum)
        TextView tvNum;
        @BindView(R.id.tvWeight)
        TextView tvWeight;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
