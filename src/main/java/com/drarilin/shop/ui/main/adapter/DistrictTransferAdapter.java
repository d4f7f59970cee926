/*
 * Shows areaItemsBean districts as CheckBox rows, keeping the checked state in cbMap by position
 * and a separate highlighted position. onBindViewHolder draws both from these fields. The click
 * handler updates cbMap and reports the district id and name to the listener, and
 * setSelectPosition moves the highlight and redraws. Without a call to init after the list's
 * contents are replaced, the old positions keep their checked entries.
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
import com.drarilin.shop.moder.bean.areaItemsBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * District column of the city picker. Each row is a CheckBox; at most one district is checked
 * (checking one clears the others in cbMap). selectPosition is the picked district, drawn
 * highlighted; -1 highlights none.
 */
public class DistrictTransferAdapter extends RecyclerView.Adapter<DistrictTransferAdapter.ViewHolder> {

    private Context mContext;
    private List<areaItemsBean> mList;
    private LayoutInflater inflater;
    /**
     * Checked state by list position. A position without an entry shows unchecked.
     */
    private Map<Integer, Boolean> cbMap = new HashMap<>();
    /**
     * The highlighted row is drawn with the gray_bg background and colorPrimary text. It is
     * independent of cbMap, so a row can be highlighted without being checked.
     */
    private int selectPosition = -1;

    public DistrictTransferAdapter(Context context, List<areaItemsBean> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
        init();
    }

    /**
     * Unchecks every row of the current list. The caller runs it after replacing the list's
     * contents, so the map matches the new rows.
     */
    public void init() {
        cbMap.clear();
        for (int i = 0; i < mList.size(); i++) {
            cbMap.put(i, false);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_city_transfer, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.cbCity.setText(mList.get(position).getRegionName());
        // Comparing against Boolean.TRUE avoids unboxing a null map value, which would throw.
        holder.cbCity.setChecked(Boolean.TRUE.equals(cbMap.get(position)));
        if (position == selectPosition) {
            holder.layoutCity.setBackgroundColor(mContext.getResources().getColor(R.color.gray_bg));
            holder.cbCity.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.layoutCity.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.cbCity.setTextColor(mContext.getResources().getColor(R.color.gray_));
        }
        // A click listener rather than a checked-change listener, so restoring the state above
        // never reaches the caller. The box has already toggled when onClick runs.
        holder.cbCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not captured at bind, so it matches the row
                // even after items moved without a rebind.
                int pos = holder.getAdapterPosition();
                boolean isChecked = holder.cbCity.isChecked();
                // Checking clears every entry first, so at most one stays true: with row 1
                // checked, tapping row 2 leaves only 2 true. Unchecking writes false for the
                // tapped row alone. Other rows' boxes are not redrawn here; they follow cbMap at
                // their next bind.
                if (isChecked) {
                    for (int i = 0; i < mList.size(); i++) {
                        cbMap.put(i, false);
                    }
                }
                cbMap.put(pos, isChecked);
                // The listener may be set after binding, since the field is read on each click.
                // The RegionId reaches it as text through string concatenation.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(pos, isChecked, mList.get(pos).getRegionId() + "",
                            mList.get(pos).getRegionName(), holder.cbCity);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layoutCity)
        LinearLayout layoutCity;
        @BindView(R.id.cbCity)
        CheckBox cbCity;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Moves the highlight and rebinds every row, which also redraws the checked state from cbMap.
     */
    public void setSelectPosition(int poisition) {
        selectPosition = poisition;
        notifyDataSetChanged();
    }


    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, boolean isChecked, String RegionId, String RegionName, CheckBox cbCity);
    }

}
