/*
 * Lists strings in a RecyclerView with a tick box per row, and keeps the tick state in cbMap,
 * keyed by position. The constructor seeds cbMap from the list size. onBindViewHolder draws each
 * box from cbMap and forwards taps with the new checked state to an optional listener. The adapter
 * never writes cbMap after construction, so the caller must update the map returned by getCbMap,
 * or a recycled row shows the old state again.
 */
package com.drarilin.shop.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarilin.shop.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Waybills to print, each with a tick box. The boxes show cbMap; a tap hands the new state to the
 * listener, and the caller writes it into cbMap.
 */
public class PrintAdapter extends RecyclerView.Adapter<PrintAdapter.ViewHolder> {

    private Context mContext;
    private List<String> mList;
    private LayoutInflater inflater;
    /**
     * One entry per row from the start, all unticked, so callers can read every key 0..size-1.
     */
    private Map<Integer, Boolean> cbMap = new HashMap<>();

    public PrintAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
        // For a list of 3 entries this puts 0→false, 1→false and 2→false. Entries added to the
        // list later get no key.
        for (int i = 0; i < mList.size(); i++) {
            cbMap.put(i, false);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_print, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvName.setText(mList.get(position));
        // Boolean.TRUE.equals treats a missing key (a null value) as unticked, so positions beyond
        // the seeded range still bind without error.
        holder.cbPrint.setChecked(Boolean.TRUE.equals(cbMap.get(position)));
        // The box has already toggled when onClick runs.
        holder.cbPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // isChecked is read after the platform has toggled the box, so a tap on an
                    // unticked row reports true. The position can be -1 during a pending update.
                    onItemClickListener.onItemClick(holder.getAdapterPosition(), holder.cbPrint.isChecked());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cbPrint)
        CheckBox cbPrint;
        @BindView(R.id.tvName)
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns the adapter's own map rather than a copy, so the caller's writes decide what
     * onBindViewHolder shows at the next bind.
     */
    public Map<Integer, Boolean> getCbMap() {
        return cbMap;
    }


    /**
     * Null until set; taps still toggle the box visually, but no state is reported anywhere.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, boolean isCheck);
    }

}
