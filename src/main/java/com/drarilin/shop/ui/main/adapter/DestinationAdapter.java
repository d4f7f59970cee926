/*
 * Lists past routes as checkable rows labelled "start→end", built from each LogisticBean in the
 * item_his_destination layout. The caller owns the selection. Taps report the adapter position
 * through OnItemClickListener, and setSelectPosition stores the chosen index and rebinds every row
 * so only that one is checked. Unlike the city adapters, this adapter leaves the background to the
 * layout.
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

import java.util.ArrayList;

public class DestinationAdapter extends RecyclerView.Adapter<DestinationAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<LogisticBean> mList;
    private LayoutInflater inflater;
    /**
     * -1 means that no row is checked at the start.
     */
    private int selectPosition = -1;

    public DestinationAdapter(Context context, ArrayList<LogisticBean> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }




    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_his_destination, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The label joins the two names with a right arrow, so start A and end B give "A→B". A
        // null name appears as the text "null" through string concatenation.
        holder.tv_constant.setText(mList.get(position).getStart_point_name() + "\u2192" + mList.get(position).getEnd_point_name());

        if (position == selectPosition) {
            holder.tv_constant.setChecked(true);
        } else {
            holder.tv_constant.setChecked(false);
        }

        holder.tv_constant.removeTextChangedListener(null);
        holder.tv_constant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(onItemClickListener!=null)
                {
                    // The position is looked up when the tap happens, not captured at bind time.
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
     * notifyDataSetChanged is needed so that the previously checked row is rebound and unchecked.
     * For example, moving from 1 to 3 redraws both rows.
     */
    public void setSelectPosition(int poisition) {
        selectPosition = poisition;
        notifyDataSetChanged();
    }

}
