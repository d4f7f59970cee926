/*
 * Lists a point's visit counts, one row per day, from the caller's list without copying it. Each
 * bind writes the date with its weekday and the head count, then attaches a tap listener to the
 * day header. The listener only forwards the row's current position to the screen through
 * OnItemClickListener. The screen then decides what to open. A listener set later still reaches
 * rows that are already bound, because the field is read at tap time.
 */
package com.drarilin.shop.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarilin.shop.R;
import com.drarilin.shop.moder.bean.AccountBean;
import com.drarilin.shop.util.Utils;

import java.util.List;

/**
 * Visit counts of a network point, one row per day; a tap is reported to the screen, which opens
 * that day's visits.
 */
public class FallChildAdapter extends RecyclerView.Adapter<FallChildAdapter.ViewHolder> {
    private Context mContext;
    private List<AccountBean> mList;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    /**
     * Keeps the caller's list by reference.
     */
    public FallChildAdapter(Context context, List<AccountBean> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_fall_child, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The date and weekday are joined by one space. Each part goes through getFilterNull, so a
        // missing value does not print as "null".
        holder.tvDate.setText(Utils.getFilterNull(mList.get(position).getDate_time()) + " " + Utils.getFilterNull(mList.get(position).getWeekStr()));
        // The count gets the "人" suffix, so a count of 5 reads "5人".
        holder.tvCnt.setText(Utils.getFilterNull(mList.get(position).getCnt()) + "人");
        holder.layoutDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read when the tap happens. It may be -1 while the row is
                    // being removed, and it is passed on as is.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Tracks the shared list, so the caller must notify the adapter after changing it.
        return mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layoutDay)
        LinearLayout layoutDay;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvCnt)
        TextView tvCnt;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
