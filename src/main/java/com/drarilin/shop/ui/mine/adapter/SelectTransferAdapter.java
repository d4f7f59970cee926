/*
 * Lists JsonBean entries as rows of text, one of which is shown as selected. Each row shows
 * getPickerViewText. The selected row gets a visible marker view and a white background, and the
 * others a gray_2 background with no marker. Clicks are only reported through OnItemClickListener.
 * The caller moves the highlight with setSelectPosition, which stores the index and redraws every
 * row.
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
import com.drarilin.shop.moder.bean.JsonBean;

import java.util.List;

public class SelectTransferAdapter extends RecyclerView.Adapter<SelectTransferAdapter.ViewHolder> {

    private Context mContext;
    private List<JsonBean> mList;
    private LayoutInflater inflater;
    /**
     * Starts at 0, so the first row is highlighted before any click.
     */
    private int selectPosition = 0;

    public void setSelectPosition(int poisition) {
        this.selectPosition = poisition;
        notifyDataSetChanged();
    }

    public SelectTransferAdapter(Context context, List<JsonBean> mList) {
        this.mContext = context;
        this.mList = mList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_province, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvProvice.setText(mList.get(position).getPickerViewText());
        // Every bind sets both visibility and colour, because a recycled holder keeps whatever the
        // previous row gave it.
        if (position == selectPosition) {
            holder.view_1.setVisibility(View.VISIBLE);
            holder.layout_1.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.view_1.setVisibility(View.GONE);
            holder.layout_1.setBackgroundColor(mContext.getResources().getColor(R.color.gray_2));
        }
        holder.layout_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (onItemClickListener != null) {
                    // The position is read when the click happens, so it matches the row's current
                    // place in the adapter rather than the place it had at bind time.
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

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvProvice)
        TextView tvProvice;
        @BindView(R.id.view_1)
        View view_1;
        @BindView(R.id.layout_1)
        LinearLayout layout_1;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills tvProvice, view_1 and layout_1 through the generated
            // SelectTransferAdapter$ViewHolder_ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
