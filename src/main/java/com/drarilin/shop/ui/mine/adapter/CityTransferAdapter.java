/*
 * Shows one province's cities as check boxes, each followed by district check boxes built in code.
 * A tap first writes the new checked state into the city or district bean. The screen is then told
 * through OnItemClickListener for cities or OnItemSelect for districts, and city taps also record
 * the state in cbMap. Binding reads the state back from the beans, so a redraw after the screen
 * changes them shows the change.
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
import com.drarilin.shop.moder.bean.areaItemsBean;
import com.drarilin.shop.moder.bean.cityItemsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Cities of one province, each with a check box and, below it, a check box per district. The
 * checked state lives in the beans (isCheck), which the screen keeps for every province; cbMap
 * mirrors the city boxes by position. Regions whose id is in selectList (the points the route
 * already has) cannot be ticked.
 * The boxes report taps through click listeners, so when the screen resets a box with
 * setChecked(false) no callback comes back.
 */
public class CityTransferAdapter extends RecyclerView.Adapter<CityTransferAdapter.ViewHolder> {
    private Context mContext;
    private List<cityItemsBean> mList;
    private LayoutInflater inflater;
    /**
     * Compared with getRegionId() + "", so its entries must match that string form.
     */
    private ArrayList<String> selectList;
    /**
     * Keyed by the city's adapter position at tap time; only city taps write to it, and setCbMap
     * replaces it wholesale.
     */
    private Map<Integer, Boolean> cbMap = new HashMap<>();
    private OnItemClickListener onItemClickListener;
    private OnItemSelect onItemSelect;

    /**
     * Keeps the caller's list by reference. selectList holds the region ids already on the route.
     */
    public CityTransferAdapter(Context context, List<cityItemsBean> list, ArrayList<String> selectList) {
        this.mContext = context;
        this.mList = list;
        this.selectList = selectList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_mine_city_transfer, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final cityItemsBean city = mList.get(position);
        // String form of the id, used for matching against selectList and passed to the callbacks.
        final String cityId = city.getRegionId() + "";
        holder.cbCity.setText(city.getRegionName());
        holder.cbCity.setChecked(city.isCheck());
        // A disabled box ignores taps, so ids already on the route can be neither ticked nor
        // unticked here.
        holder.cbCity.setEnabled(!selectList.contains(cityId));
        holder.cbCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                // CompoundButton toggles itself before calling the click listener, so isChecked
                // here is already the new state.
                boolean checked = holder.cbCity.isChecked();
                // The bean is updated before the callback, so the screen sees the new state when
                // it reads the list.
                city.setCheck(checked);
                cbMap.put(index, checked);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(index, checked, cityId, city.getRegionName(), holder.cbCity);
                }
            }
        });

        // District boxes are rebuilt on every bind, one per district of this city.
        holder.layoutDistrict.removeAllViews();
        // A null districts list leaves the container empty; the clearing above matters because a
        // recycled holder still carries the boxes of the city it showed before.
        if (city.getDistricts() != null) {
            for (int i = 0; i < city.getDistricts().size(); i++) {
                // Copy of i, because the anonymous listener can only capture final locals.
                final int childPosition = i;
                final areaItemsBean area = city.getDistricts().get(i);
                final String areaId = area.getRegionId() + "";
                // A fresh box per district on every bind, so its listener always refers to this
                // city's bean and this index.
                final CheckBox cbArea = new CheckBox(mContext);
                cbArea.setText(area.getRegionName());
                cbArea.setChecked(area.isCheck());
                cbArea.setEnabled(!selectList.contains(areaId));
                cbArea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean checked = cbArea.isChecked();
                        area.setCheck(checked);
                        if (onItemSelect != null) {
                            // The city position is read at tap time, while childPosition was fixed
                            // when the box was built.
                            onItemSelect.onItemClick(holder.getAdapterPosition(), checked, areaId, area.getRegionName(), cbArea, childPosition);
                        }
                    }
                });
                holder.layoutDistrict.addView(cbArea);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * The screen hands in the map it keeps for this province.
     */
    public void setCbMap(Map<Integer, Boolean> cbMap) {
        // The adapter writes into the map handed in, so the screen sees city taps without copying;
        // the earlier map is dropped.
        this.cbMap = cbMap;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemSelect(OnItemSelect onItemSelect) {
        this.onItemSelect = onItemSelect;
    }

    /**
     * A city box was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, boolean isChecked, String RegionId, String RegionName, CheckBox cbCity);
    }

    /**
     * A district box was tapped; position is the city, childPosition the district in it.
     */
    public interface OnItemSelect {
        void onItemClick(int position, boolean isChecked, String RegionId, String RegionName, CheckBox cbCity, int childPosition);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cbCity)
        CheckBox cbCity;
        @BindView(R.id.layoutDistrict)
        LinearLayout layoutDistrict;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
