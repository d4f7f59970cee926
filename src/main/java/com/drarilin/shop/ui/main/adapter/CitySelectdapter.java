/*
 * Lists LogisticBean end-point names as checkable rows inflated from item_select_city. It uses the
 * same single-selection scheme as CityAdapter and differs only in layout and in the unselected
 * background. Taps report the adapter position outward, and the caller sets the checked row
 * through setSelectPosition.
 */
package com.drarilin.shop.ui.main.adapter;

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
import com.drarilin.shop.moder.bean.LogisticBean;

import java.util.List;

public class CitySelectdapter extends RecyclerView.Adapter<CitySelectdapter.ViewHolder> {

    private Context mContext;
    private List<LogisticBean> mList;
    private LayoutInflater inflater;
    /**
     * Index of the checked row. It starts at -1, which no bound position can equal.
     */
    private int selectPosition = -1;

    public CitySelectdapter(Context context, List<LogisticBean> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_select_city, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The checked and unchecked states are both set on every bind, because holders are reused
        // across positions.
        if (position == selectPosition) {
            holder.tv_constant.setChecked(true);
            holder.tv_constant.setBackground(mContext.getResources().getDrawable(R.drawable.shape_orange_stroke_1));
        } else {
            holder.tv_constant.setChecked(false);
            holder.tv_constant.setBackground(mContext.getResources().getDrawable(R.drawable.shape_white_gray));
        }

        // The list is kept by reference rather than copied here. The caller must keep at least
        // getItemCount() entries in it and notify the adapter after changing it.
        holder.tv_constant.setText(mList.get(position).getEnd_point_name());
        holder.tv_constant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (onItemClickListener != null) {
                    // Only the position is passed out. Changing the check mark is left to the
                    // receiver, through setSelectPosition.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layoutConstant)
        LinearLayout layoutConstant;
        @BindView(R.id.tv_constant)
        CheckBox tv_constant;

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


    /**
     * Stores the index and rebinds all rows. For example, moving the selection from 0 to 3
     * unchecks row 0 and checks row 3 in one pass.
     */
    public void setSelectPosition(int poisition) {
        selectPosition = poisition;
        notifyDataSetChanged();
    }

}
