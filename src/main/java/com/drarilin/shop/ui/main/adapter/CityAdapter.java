/*
 * Shows LogisticBean end-point names as checkable rows in a RecyclerView, with at most one row
 * marked as selected. onBindViewHolder compares each position with selectPosition to choose the
 * checked state and border. A tap only reports the adapter position to the listener. The caller
 * decides the selection and pushes it back through setSelectPosition, which redraws every row.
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

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> {

    private Context mContext;
    private List<LogisticBean> mList;
    private LayoutInflater inflater;
    /**
     * -1 matches no row, so nothing is checked until setSelectPosition is called.
     */
    private int selectPosition = -1;

    public CityAdapter(Context context, List<LogisticBean> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_city, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Both branches set the checked state and the background, because a recycled holder keeps
        // whatever the previous row left on it.
        if (position == selectPosition) {
            holder.tv_constant.setChecked(true);
            holder.tv_constant.setBackground(mContext.getResources().getDrawable(R.drawable.shape_orange_stroke_1));
        } else {
            holder.tv_constant.setChecked(false);
            holder.tv_constant.setBackground(mContext.getResources().getDrawable(R.drawable.shape_white_1));
        }

        holder.tv_constant.setText(mList.get(position).getEnd_point_name());
        holder.tv_constant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (onItemClickListener != null) {
                    // The position is read when the tap happens rather than captured at bind time,
                    // so it stays current if rows move. It is -1 (RecyclerView.NO_POSITION) while
                    // the holder is not attached to the adapter.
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
     * Any int is accepted. For example, 2 checks the third row and -1 clears the selection.
     * notifyDataSetChanged rebinds every row, so the previously checked row is unchecked too.
     */
    public void setSelectPosition(int poisition) {
        selectPosition = poisition;
        notifyDataSetChanged();
    }

}
