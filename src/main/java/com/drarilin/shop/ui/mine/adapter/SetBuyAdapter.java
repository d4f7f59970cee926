/*
 * Lists NetDotBean packages as checkable cells and keeps one chosen index, selectPosition, which
 * decides the cell drawn checked. A tap only reports the position to an optional listener. The
 * check moves only when the screen calls setSelectPosition, which redraws every cell from that
 * index.
 */
package com.drarilin.shop.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarilin.shop.R;
import com.drarilin.shop.moder.bean.NetDotBean;

import java.util.List;

/**
 * Certification packages in a grid: "¥money", or "免费试用" for combo type "3". The chosen cell is
 * checked; it starts at the first package, which the screen also takes as the default.
 */
public class SetBuyAdapter extends RecyclerView.Adapter<SetBuyAdapter.ViewHolder> {
    private Context mContext;
    private List<NetDotBean> mList;
    private LayoutInflater inflater;
    /**
     * With 0, the first cell is checked before any call. An index outside the list, e.g. -1,
     * leaves every cell unchecked.
     */
    private int selectPosition = 0;
    private OnItemClickListener onItemClickListener;

    /**
     * Keeps the caller's list by reference.
     */
    public SetBuyAdapter(Context context, List<NetDotBean> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_set_buy, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The literal comes first, so a null combo type falls to the price branch instead of
        // throwing.
        if ("3".equals(mList.get(position).getCombo_type())) {
            holder.tvMoney.setText("免费试用");
        } else {
            holder.tvMoney.setText("¥" + mList.get(position).getMoney());
        }
        // Both branches are needed because a recycled cell keeps its old checked state.
        holder.tvMoney.setChecked(position == selectPosition);
        // The CheckBox toggles itself before this listener runs, so a tapped cell can look checked
        // or unchecked until setSelectPosition redraws it from selectPosition.
        holder.tvMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Moves the check to the given cell and redraws all cells.
     */
    public void setSelectPosition(int position) {
        this.selectPosition = position;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvMoney)
        CheckBox tvMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
