/*
 * Renders a list of RouteBean routes, one row per route. Each row shows the start and end names,
 * optional middle-stop text, and either a nested list of extra addresses or a fallback address
 * view. onBindViewHolder builds a fresh CompanyChildAdapter for each row that has addresses and
 * attaches it to that row's own RecyclerView.
 */
package com.drarilin.shop.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarilin.shop.R;
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.util.Utils;

import java.util.List;

public class CompanyDetailAdapter extends RecyclerView.Adapter<CompanyDetailAdapter.ViewHolder> {

    private Context mContext;
    private List<RouteBean> mList;
    private LayoutInflater inflater;
    /**
     * Holds only the child adapter made by the most recent bind. Each row keeps its own adapter
     * through rvAddr, so this field does not track any particular row.
     */
    private CompanyChildAdapter companyChildAdapter;

    public CompanyDetailAdapter(Context context, List<RouteBean> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_company_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The start and end names pass through Utils.getFilterNull before display, while the
        // middle text below is set as it is.
        holder.tvStart.setText( Utils.getFilterNull(mList.get(position).getStart_point_name() ));
        holder.tvEndAddress.setText(Utils.getFilterNull(mList.get(position).getEnd_point_name()));
        // TextUtils.isEmpty treats null and zero-length text alike and hides layout_3. Otherwise
        // layout_3 is made visible again, since a recycled row may have hidden it.
        if (TextUtils.isEmpty(mList.get(position).getEx_list())) {
            holder.layout_3.setVisibility(View.GONE);
        } else {
            holder.layout_3.setVisibility(View.VISIBLE);
            holder.tvMiddle.setText(mList.get(position).getEx_list());
        }
        // A null list and an empty list both hide rvAddr and show tvAddr. A non-empty list, for
        // example two addresses, shows rvAddr with a child adapter holding those two entries and
        // hides tvAddr.
        if (mList.get(position).getEx_addrs() != null) {
            if (mList.get(position).getEx_addrs().size() > 0) {
                holder.rvAddr.setVisibility(View.VISIBLE);
                holder.tvAddr.setVisibility(View.GONE);
                companyChildAdapter = new CompanyChildAdapter(mContext, mList.get(position).getEx_addrs());
                // A RecyclerView lays out nothing without a layout manager, so a vertical one is
                // set here before the adapter.
                holder.rvAddr.setLayoutManager(new LinearLayoutManager(mContext));
                holder.rvAddr.setAdapter(companyChildAdapter);
            } else {
                holder.rvAddr.setVisibility(View.GONE);
                holder.tvAddr.setVisibility(View.VISIBLE);
            }
        } else {
            holder.rvAddr.setVisibility(View.GONE);
            holder.tvAddr.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvStart)
        TextView tvStart;
        @BindView(R.id.layout_trans)
        LinearLayout layout_trans;
        @BindView(R.id.tvTranName)
        TextView tvTranName;
        @BindView(R.id.tvEndAddress)
        TextView tvEndAddress;
        @BindView(R.id.tvMiddle)
        TextView tvMiddle;
        @BindView(R.id.rvAddr)
        RecyclerView rvAddr;
        @BindView(R.id.layout_3)
        LinearLayout layout_3;
        @BindView(R.id.tvAddr)
        TextView tvAddr;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
