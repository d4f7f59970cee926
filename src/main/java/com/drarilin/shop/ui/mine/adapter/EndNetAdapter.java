/*
 * Lists RouteBean network points inflated from item_end_net. Each row shows the point name, the
 * area joined to the detailed address, and the contact person followed by the phones. Its delete
 * icon reports the row's adapter position through OnItemDelete. The adapter never removes anything
 * itself, and the list is kept by reference, so removing the entry and the matching notify are up
 * to the listener.
 */
package com.drarilin.shop.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarilin.shop.R;
import com.drarilin.shop.moder.bean.ResutBean;
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.util.Utils;

import java.util.List;

/**
 * Unloading network points: name, address, contact and phones of each point, with a delete
 * icon whose tap is reported to the screen.
 */
public class EndNetAdapter extends RecyclerView.Adapter<EndNetAdapter.ViewHolder> {
    private Context mContext;
    private List<RouteBean> mList;
    private LayoutInflater inflater;
    private int type = 1;
    private String area_id;
    private ResutBean resutBean;
    private String area_name;
    private OnItemDelete onItemDelete;

    /**
     * Keeps the caller's list by reference. The screen's type, area and resutBean are kept as
     * given.
     */
    public EndNetAdapter(Context context, List<RouteBean> list, int type, String area_id, ResutBean resutBean, String area_name) {
        this.mContext = context;
        this.mList = list;
        this.type = type;
        this.area_id = area_id;
        this.resutBean = resutBean;
        this.area_name = area_name;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_end_net, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tv_name.setText(mList.get(position).getPoint_name());
        // Area and detailed address are concatenated with no separator between them, each first
        // passed through Utils.getFilterNull.
        holder.tv_address.setText(Utils.getFilterNull(mList.get(position).getArea()) + Utils.getFilterNull(mList.get(position).getDetailed_address()));
        // Phone "A" and tel "B" give "A/B"; only tel "B" gives "/B".
        String connector = "";
        // TextUtils.isEmpty is true for both null and "", so either value skips its part.
        if (!TextUtils.isEmpty(mList.get(position).getContacts_phone())) {
            connector = mList.get(position).getContacts_phone();
        }
        if (!TextUtils.isEmpty(mList.get(position).getContacts_tel())) {
            connector = connector + "/" + mList.get(position).getContacts_tel();
        }
        // With neither number set, connector stays empty and the row shows the person followed by
        // one space.
        holder.tv_cell.setText(Utils.getFilterNull(mList.get(position).getContacts_person()) + " " + connector);
        // Replaced on every bind because holders are reused; the listener is looked up at tap
        // time, so it may be set after binding.
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemDelete != null) {
                    // Position is read at tap time; it can be NO_POSITION (-1) for a row already
                    // being removed.
                    onItemDelete.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemDelete(OnItemDelete onItemDelete) {
        this.onItemDelete = onItemDelete;
    }

    /**
     * Receives the adapter position of the row whose delete icon was tapped.
     */
    public interface OnItemDelete {
        void onItemClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.tv_cell)
        TextView tv_cell;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
