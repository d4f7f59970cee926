/*
 * Shows MessageInfoBean entries in a RecyclerView, titling each row by its numeric message type.
 * onBindViewHolder picks the title from the type, and any unlisted type falls back to a generic
 * title. A tap anywhere on the row container passes the row's current position to an optional
 * OnItemClickListener. The listener receives only the position and looks up the bean itself, so
 * its list and the adapter's list must stay in step.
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
import com.drarilin.shop.moder.bean.MessageInfoBean;

import java.util.List;

/**
 * Pushed messages, titled by their type. A tap on a row hands the position to the listener, which
 * opens the screen the message is about.
 */
public class PushMessageAdapter extends RecyclerView.Adapter<PushMessageAdapter.ViewHolder> {

    private Context mContext;
    private List<MessageInfoBean> mList;
    private LayoutInflater inflater;

    public PushMessageAdapter(Context context, List<MessageInfoBean> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_push_message, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // 35 is an outlet application, 36 a wallet message, 37 an outlet status message.
        int msgType = mList.get(position).getMsg_type();
        // Constants are compared first (35 == msgType), and msgType is a primitive int, so no null
        // can reach this check.
        if (35 == msgType) {
            holder.tvTitle.setText("网点申请");
        } else if (36 == msgType) {
            holder.tvTitle.setText("钱包消息");
        } else if (37 == msgType) {
            holder.tvTitle.setText("网点状态");
        } else {
            // Any other type, such as 0 or 38, gets the plain "消息" title, so new server types
            // still display.
            holder.tvTitle.setText("消息");
        }
        // The listener sits on the whole row layout, so taps on the non-clickable title also reach
        // it. It is re-attached on every bind to replace the one from a recycled holder.
        holder.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at click time and may be -1 while an adapter update is
                    // pending.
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
        @BindView(R.id.layoutItem)
        LinearLayout layoutItem;
        @BindView(R.id.tvTitle)
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * With no listener set, taps on rows are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
