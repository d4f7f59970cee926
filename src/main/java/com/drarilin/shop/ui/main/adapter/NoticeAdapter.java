/*
 * Lists NoticeBean.DataBean notices in a RecyclerView, showing each notice's type name, message
 * and start-to-end period. The adapter inflates item_notice rows, and ButterKnife fills the
 * ViewHolder's views. The delete text forwards its row's current position to an optional
 * OnItemClickListener. The listener can be set at any time, because each click reads the field
 * when it happens. The list is the caller's own reference, so removing an item there must be
 * followed by a notify call for the rows to update.
 */
package com.drarilin.shop.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarilin.shop.R;
import com.drarilin.shop.moder.bean.NoticeBean;
import com.drarilin.shop.util.Utils;

import java.util.List;

/**
 * Published notices of an outlet: type, text and the period it runs. "删除" hands the position to
 * the listener, which asks before deleting.
 */
public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.ViewHolder> {

    private Context mContext;
    private List<NoticeBean.DataBean> mList;
    private LayoutInflater inflater;
    private int type = 0;

    public NoticeAdapter(Context context, List<NoticeBean.DataBean> list, int type) {
        this.mContext = context;
        this.mList = list;
        this.type = type;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_notice, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The bean is fetched once and reused for all four views rather than calling mList.get for
        // each.
        NoticeBean.DataBean bean = mList.get(position);
        holder.tvType.setText(Utils.getFilterNull(bean.getNotice_type_name()));
        holder.tvMsg.setText(Utils.getFilterNull(bean.getNotice_msg()));
        // The period is built as start, the separator " 至 ", then end, for example "2020-01-01 至
        // 2020-01-31" for those two values.
        holder.tvTime.setText(Utils.getFilterNull(bean.getStart_datetime()) + " 至 " + Utils.getFilterNull(bean.getEnd_datetime()));
        // A new listener is attached on every bind, which replaces the one left on a recycled
        // holder, so a click never reports a previous row.
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // getAdapterPosition is read at click time rather than captured at bind, so
                    // the position stays right after rows above move. It can be
                    // RecyclerView.NO_POSITION (-1) while an update is pending, which the listener
                    // must handle.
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
        @BindView(R.id.tvType)
        TextView tvType;
        @BindView(R.id.tvMsg)
        TextView tvMsg;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvDelete)
        TextView tvDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Stays null until setOnItemClickListener is called; delete taps do nothing while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Gets only the adapter position; the receiver looks the notice up in its own list.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
