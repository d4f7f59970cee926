/*
 * Lists one day's pickups from the caller's list, which the screen extends page by page without
 * the adapter copying it. Each bind fills the sign time, the zone with its piece count, and the
 * pickup fee. Each bind also sets a tap listener on the fee text only. A tap passes both the row's
 * position and the fee view, so the screen can anchor its breakdown to it.
 */
package com.drarilin.shop.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarilin.shop.R;
import com.drarilin.shop.moder.bean.AccountDayBean;
import com.drarilin.shop.util.Utils;

import java.util.List;

/**
 * Pickups of one day: sign time, zone and piece count, and the pickup fee. A tap on the fee is
 * reported with the fee view, which the screen uses as the anchor of its fee breakdown.
 */
public class FreePickDetailAdapter extends RecyclerView.Adapter<FreePickDetailAdapter.ViewHolder> {
    private Context mContext;
    private List<AccountDayBean> mList;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    /**
     * Keeps the caller's list by reference; the screen appends pages to it.
     */
    public FreePickDetailAdapter(Context context, List<AccountDayBean> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_free_pick_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        AccountDayBean bean = mList.get(position);
        holder.tvTime.setText(Utils.getFilterNull(bean.getDriver_sign_time()));
        // The zone passes through getFilterNull, but the quantity is printed as is. A zone "东区"
        // with 4 pieces reads "东区 4件".
        holder.tvZone.setText(Utils.getFilterNull(bean.getLogistics_zone_name()) + " " + bean.getGoods_qty() + "件");
        // The label "提货费：" means pickup fee, so a price of 5 reads "提货费：5元".
        holder.tvPrice.setText("提货费：" + bean.getPickup_price() + "元");
        holder.tvPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at tap time and may be -1 for a row being removed. The
                    // fee view is passed too, so the screen can place its breakdown next to it.
                    onItemClickListener.onItemClick(holder.getAdapterPosition(), holder.tvPrice);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Follows the shared list, so pages the screen appends show up only after it notifies the
        // adapter.
        return mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * iv is the tapped fee TextView, not an ImageView.
         */
        void onItemClick(int position, TextView iv);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvZone)
        TextView tvZone;
        @BindView(R.id.tvPrice)
        TextView tvPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
