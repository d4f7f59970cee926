/*
 * Lists the days of a month as rows that open and close to show that day's route rows. Which days
 * are open is kept in cbMap, keyed by adapter position. A tap on a day first reports the tap, then
 * flips the day's open state, asks the screen for its routes when it opens, and rebinds just that
 * row. Binding an open day rebuilds its route rows from listchild. The value shown for each route
 * depends on which screen hosts the adapter. The screen calls init whenever a new month's days
 * replace the list.
 */
package com.drarilin.shop.ui.mine.adapter;

import android.content.Context;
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
import com.drarilin.shop.moder.bean.AccountBean;
import com.drarilin.shop.moder.bean.AccountDayBean;
import com.drarilin.shop.ui.mine.activity.FreeRecordsActivity;
import com.drarilin.shop.ui.mine.activity.RouteRecordsActivity;
import com.drarilin.shop.util.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Day rows of a month that open to show the day's routes (AccountBean.listchild). cbMap holds
 * which days are open. Opening a day asks the screen for its routes through onExtends; the
 * screen fills listchild and redraws the row.
 */
public class ExtendsDetailAdapter extends RecyclerView.Adapter<ExtendsDetailAdapter.ViewHolder> {
    private Context mContext;
    private List<AccountBean> mList;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;
    /**
     * Positions without an entry count as closed, so days added after init start closed.
     */
    private Map<Integer, Boolean> cbMap = new HashMap<>();
    private int selectPosition = 0;
    /**
     * Only written by setNet_id in this class.
     */
    private String net_id = "";

    /**
     * Keeps the caller's list by reference.
     */
    public ExtendsDetailAdapter(Context context, List<AccountBean> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Starts a new month: day 0 is open (the screen loads its routes right away), all others are
     * closed.
     */
    public void init() {
        // The old open states are dropped because they are keyed by position and no longer match
        // the new days.
        cbMap.clear();
        for (int i = 0; i < mList.size(); i++) {
            // For three days this leaves {0: true, 1: false, 2: false}.
            cbMap.put(i, i == 0);
        }
        selectPosition = 0;
        // A full refresh is needed because every row's label and child rows may change.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_extends_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        AccountBean day = mList.get(position);
        holder.tvDate.setText(Utils.getFilterNull(day.getDate_time()) + " " + Utils.getFilterNull(day.getWeekStr()));
        holder.tvCnt.setText(Utils.getFilterNull(day.getCnt()));
        // A null entry is treated as closed; checking it first avoids unboxing a null Boolean.
        boolean open = cbMap.get(position) != null && cbMap.get(position);
        // The label offers the opposite action: "收起" (collapse) while the day is open, "展开"
        // (expand) while it is closed.
        holder.tvExtend.setText(open ? "收起" : "展开");
        // The listener is replaced on every bind, so it always closes over the current holder.
        holder.layoutDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not taken from the bind, because rows can move
                // after binding. It is -1 while the row is being removed, and such a tap is
                // ignored.
                int index = holder.getAdapterPosition();
                if (index < 0) {
                    return;
                }
                // This is reported on every tap, before the state flips, whether the day is
                // opening or closing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(index);
                }
                // Flips the stored state; a day with no entry becomes open.
                boolean nowOpen = !(cbMap.get(index) != null && cbMap.get(index));
                cbMap.put(index, nowOpen);
                // Closing asks for nothing, and reopening the day asks the screen again for its
                // routes.
                if (nowOpen) {
                    selectPosition = index;
                    if (onItemClickListener != null) {
                        onItemClickListener.onExtends(index);
                    }
                }
                // Rebinds only this row, which redraws its label and rebuilds or hides its route
                // rows.
                notifyItemChanged(index);
            }
        });

        // The route rows are rebuilt on every bind of an open day.
        holder.layoutChild.removeAllViews();
        // An open day's listchild is read directly, so it must be non-null whenever the day is
        // open. init opens day 0 before its routes arrive.
        if (open) {
            holder.layoutChild.setVisibility(View.VISIBLE);
            for (int i = 0; i < day.getListchild().size(); i++) {
                AccountDayBean child = day.getListchild().get(i);
                // Each route row is inflated with layout params from layoutChild and then added by
                // hand below.
                View childView = inflater.inflate(R.layout.item_extends_detail_child, holder.layoutChild, false);
                TextView tvRoute = (TextView) childView.findViewById(R.id.tvRoute);
                TextView tvValue = (TextView) childView.findViewById(R.id.tvValue);
                // "start→end", or "start→main→end" for a route through a transfer point.
                String route = Utils.getFilterNull(child.getStart_point_name());
                // Only a value of exactly 1 inserts the main point. With start A, main B and end C
                // this gives "A→B→C"; any other value gives "A→C".
                if (1 == child.getIs_extend_point()) {
                    route = route + "→" + Utils.getFilterNull(child.getMain_point_name());
                }
                route = route + "→" + Utils.getFilterNull(child.getEnd_point_name());
                tvRoute.setText(route);
                // The hosting screen picks the figure. FreeRecordsActivity shows pieces and pickup
                // money, so goods_total 3 and pickup_total 15 give "3件 15元". RouteRecordsActivity
                // shows a head count, such as "4人". Any other context shows the total money, such
                // as "¥20".
                if (mContext instanceof FreeRecordsActivity) {
                    tvValue.setText(Utils.getFilterNull(child.getGoods_total()) + "件 " + Utils.getFilterNull(child.getPickup_total()) + "元");
                } else if (mContext instanceof RouteRecordsActivity) {
                    tvValue.setText(Utils.getFilterNull(child.getCnt()) + "人");
                } else {
                    tvValue.setText("¥" + Utils.getFilterNull(child.getTotal_money()));
                }
                holder.layoutChild.addView(childView);
            }
        } else {
            // Both branches clear the route rows, so a closed day never shows rows left over from
            // a recycled holder.
            holder.layoutChild.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setNet_id(String net_id) {
        this.net_id = net_id;
    }

    /**
     * Remembers the day being loaded; the screen redraws the rows itself.
     */
    public void setSelectPosition(int position) {
        // Does not notify, so nothing is redrawn by this call.
        this.selectPosition = position;
    }

    /**
     * Open state by day position; the screens set it after loading a day.
     */
    public Map<Integer, Boolean> getCbMap() {
        // Returns the live map, not a copy. A screen's changes take effect at the next bind of the
        // affected rows, so it must notify the adapter afterwards.
        return cbMap;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * onItemClick reports a tap on a day; onExtends reports that a day was opened.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onExtends(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layoutDay)
        LinearLayout layoutDay;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvCnt)
        TextView tvCnt;
        @BindView(R.id.tvExtend)
        TextView tvExtend;
        @BindView(R.id.layoutChild)
        LinearLayout layoutChild;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
