/*
 * Shows the route's points as rows and lets the user insert or remove through points in place.
 * onCreateViewHolder inflates a row, whose holder binds its views through ButterKnife.
 * onBindViewHolder picks the icon and controls from the row's position relative to the end, and
 * attaches fresh listeners. A row tap is passed on to the caller's listener as an adapter
 * position. The add and delete buttons change mList and address_idList at the same index and then
 * redraw every row, since each row's look depends on where the end now is. setData must be called
 * before any edits take effect, because these lists replace the empty defaults.
 */
package com.drarilin.shop.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarilin.shop.R;
import com.drarilin.shop.search.Contact;

import java.util.ArrayList;
import java.util.List;

/**
 * Points of a new route: row 0 is the start, the last row is the end and the rows in between are
 * through points. The start row offers "+途径城市", which inserts a through point before the end;
 * through rows can be removed again. The caller's lists are kept by reference, so the rows added
 * or removed here are what the caller submits.
 */
public class AddRouteAdapter extends RecyclerView.Adapter<AddRouteAdapter.ViewHolder> {
    /**
     * Used only to look up text colors while binding.
     */
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Empty until setData, so the list shows no rows before then.
     */
    private List<Contact> mList = new ArrayList<>();
    /**
     * Indexed in parallel with mList, so every insert or removal is done on both.
     */
    private ArrayList<String> address_idList = new ArrayList<>();
    /**
     * May be null, in which case row taps are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public AddRouteAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so layout params resolve, but attachToRoot is false because
        // RecyclerView attaches the row itself.
        return new ViewHolder(inflater.inflate(R.layout.item_add_route, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvName.setText(mList.get(position).getName());
        // Names still holding a "请输入…" placeholder are shown gray, chosen cities black.
        if (mList.get(position).getName() != null && mList.get(position).getName().startsWith("请输入")) {
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.gray));
        } else {
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        // Every branch sets all three views, because holders are recycled.
        if (position == 0) {
            holder.ivIcon.setImageResource(R.drawable.icon_st_blue);
            holder.tvAdd.setVisibility(View.VISIBLE);
            holder.ivDelete.setVisibility(View.GONE);
        } else if (position == mList.size() - 1) {
            holder.ivIcon.setImageResource(R.drawable.icon_end_or);
            holder.tvAdd.setVisibility(View.GONE);
            holder.ivDelete.setVisibility(View.GONE);
        } else {
            holder.ivIcon.setImageResource(R.drawable.icon_tu_blue);
            holder.tvAdd.setVisibility(View.GONE);
            holder.ivDelete.setVisibility(View.VISIBLE);
        }
        // Listeners read getAdapterPosition() when clicked rather than using the bound position,
        // because inserts and deletes shift rows after binding.
        holder.layoutSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
        holder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new through point goes just before the end point.
                int index = mList.size() - 1;
                // Starting from [start, end], index is 1 and the list becomes [start, through,
                // end]. The placeholder name begins with "请输入", so the new row draws gray until a
                // city is chosen.
                mList.add(index, new Contact("请输入途径城市", "", "", " ", "", 1, "through"));
                // An empty id is inserted at the same index to keep the two lists aligned. This
                // assumes address_idList is at least as long as mList minus one, or add(index, …)
                // throws.
                address_idList.add(index, "");
                // A full redraw is used because the old end row moves and every row's icon and
                // buttons depend on position.
                notifyDataSetChanged();
            }
        });
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                // The start and end rows are never removed. With four rows only indexes 1 and 2
                // pass this check, and a missing position (negative) returns too.
                if (index <= 0 || index >= mList.size() - 1) {
                    return;
                }
                mList.remove(index);
                // remove(int) removes by index here, matching the removal from mList.
                address_idList.remove(index);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Only mList sets the row count; address_idList is not checked against it.
        return mList.size();
    }

    /**
     * Keeps both lists by reference and redraws every row.
     */
    public void setData(List<Contact> list, ArrayList<String> address_idList) {
        // From here on, edits made by the add and delete buttons change the caller's own lists.
        this.mList = list;
        this.address_idList = address_idList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The position passed is the adapter position at the moment of the tap.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * The fields are package-private so the binding class in the same package can assign them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layoutSelect)
        LinearLayout layoutSelect;
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvAdd)
        TextView tvAdd;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            // Resolves every @BindView field at construction. A layout missing one of these ids
            // throws here.
            ButterKnife.bind(this, itemView);
        }
    }
}
