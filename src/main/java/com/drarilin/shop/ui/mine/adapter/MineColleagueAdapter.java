/*
 * Lists ColleageBean entries, one row each with the bean's user name and mobile number. Only the
 * unbind text is clickable; its tap goes to the optional listener with the row's current adapter
 * position, and the screen decides what follows. The list is read directly at every bind and
 * count, so the caller changes it and then notifies the adapter.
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
import com.drarilin.shop.moder.bean.ColleageBean;

import java.util.List;

/**
 * The user's colleagues: name and mobile number, with "解除绑定" reported to the screen.
 */
public class MineColleagueAdapter extends RecyclerView.Adapter<MineColleagueAdapter.ViewHolder> {
    private Context mContext;
    private List<ColleageBean> mList;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    /**
     * Keeps the caller's list by reference.
     */
    public MineColleagueAdapter(Context context, List<ColleageBean> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_mine_colleague, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvName.setText(mList.get(position).getUser_name());
        holder.tvPhone.setText(mList.get(position).getMobile_no());
        // A new click listener is set on each bind because holders are reused. The listener field
        // is read at tap time, so a listener set after the rows appear still receives taps.
        holder.tvUnbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // This may be NO_POSITION (-1) if the row is already being removed.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvPhone)
        TextView tvPhone;
        @BindView(R.id.tvUnbind)
        TextView tvUnbind;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
