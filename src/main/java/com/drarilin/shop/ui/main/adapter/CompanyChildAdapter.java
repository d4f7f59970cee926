/*
 * Lists LoadBean sites as RecyclerView rows, each showing the load name and then the area joined
 * to the detailed address. The list is kept by reference, so the caller changes its contents and
 * then notifies this adapter; the row count always follows mList.size().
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
 * Load/unload sites of one route (its ex_addrs), nested in a CompanyDetailAdapter row: site name
 * and address.
 */
public class CompanyChildAdapter extends RecyclerView.Adapter<CompanyChildAdapter.ViewHolder> {

    private Context mContext;
    private List<LoadBean> mList;
    private LayoutInflater inflater;

    /**
     * The context only serves to build the inflater once. The list must not be null, since
     * getItemCount calls size on it.
     */
    public CompanyChildAdapter(Context context, List<LoadBean> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_company_child, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(Utils.getFilterNull(mList.get(position).getLoad_name()));
        // Area and detailed address are joined with no separator after each passes through
        // Utils.getFilterNull, e.g. area X and address Y read XY.
        holder.tvAddr.setText(Utils.getFilterNull(mList.get(position).getArea()) + Utils.getFilterNull(mList.get(position).getDetailed_address()));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvAddr)
        TextView tvAddr;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
