/*
 * Shows a list of text options as single-choice rows of checkboxes. The caller owns the selection:
 * it learns of clicks through OnItemClickListener and then calls setSelectPosition. That method
 * stores the index and rebinds every row, so only that row ends up checked.
 */
package com.drarilin.shop.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarilin.shop.R;

import java.util.List;

public class RechargeAdapter extends RecyclerView.Adapter<RechargeAdapter.ViewHolder> {

    private Context mContext;
    private List<String> mList;
    private LayoutInflater inflater;
    /**
     * -1 means no row is checked, and any index outside the list has the same effect.
     */
    private int selectPosition = -1;

    public void setSelectPosition(int poisition) {
        this.selectPosition = poisition;
        // Rebinding all rows is what unchecks the previous row; nothing else clears it.
        notifyDataSetChanged();
    }

    public RechargeAdapter(Context context, List<String> mList) {
        this.mContext = context;
        this.mList = mList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_recharge_discount, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_discount.setText(mList.get(position));
        // Both branches are needed because holders are reused, and a recycled row that was checked
        // must be set back to false.
        if (position == selectPosition) {
            holder.tv_discount.setChecked(true);
        } else {
            holder.tv_discount.setChecked(false);
        }
        holder.tv_discount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (onItemClickListener != null) {
                    // getAdapterPosition is read when the click happens, not taken from the bound
                    // position, so the reported index follows the row if items shift after
                    // binding.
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

        @BindView(R.id.tv_discount)
        CheckBox tv_discount;
        @BindView(R.id.layoutConstant)
        LinearLayout layoutConstant;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the two @BindView fields through the generated
            // RechargeAdapter$ViewHolder_ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
