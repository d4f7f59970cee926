/*
 * Shows a list of regions from CityContact entries, one text row each, and highlights one selected
 * row. The selection is an index in selectPosition, first set by the constructor and later changed
 * through setSelectPosition, which redraws all rows. onBindViewHolder compares each position with
 * it to choose the colours. A tap is only reported to the listener and does not move the
 * highlight, so the caller must call setSelectPosition itself.
 */
package com.drarilin.shop.ui.main.adapter;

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
import com.drarilin.shop.moder.bean.CityContact;

import java.util.List;

/**
 * 用户业务选择
 */

public class SelectComTransferAdapter extends RecyclerView.Adapter<SelectComTransferAdapter.ViewHolder> {
    private List<CityContact> mList;
    private Context mContext;
    private LayoutInflater inflater;

    public SelectComTransferAdapter(Context context, List<CityContact> list, int selectPosition) {
        mContext = context;
        mList = list;
        // Field initializers run before the constructor body, so this value replaces the default 0
        // declared further down.
        this.selectPosition=selectPosition;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_com_province, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvProvice.setText(mList.get(position).getRegionName());
        // The row whose position equals selectPosition gets a gray background and primary-coloured
        // text, and the others get white and gray. For example, selectPosition 2 highlights the
        // third row, while a value outside 0 to size minus 1 highlights none.
        if (position == selectPosition) {
            holder.layout_1.setBackgroundColor(mContext.getResources().getColor(R.color.gray_bg));
            holder.tvProvice.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.layout_1.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.tvProvice.setTextColor(mContext.getResources().getColor(R.color.gray_));
        }

        holder.layout_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reports the holder's current adapter position, so the caller can pass it
                    // straight to setSelectPosition.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    private  int selectPosition=0;
    public void setSelectPosition(int poisition) {
        selectPosition=poisition;
        // A full refresh is needed because both the old and the new selected rows must be redrawn.
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvProvice)
        TextView tvProvice;
        @BindView(R.id.layout_1)
        LinearLayout layout_1;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
