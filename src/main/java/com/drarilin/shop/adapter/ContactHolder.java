/*
 * Caches the three views of one search result row, looked up once per holder so binding never has
 * to search the row's view tree again.
 */
package com.drarilin.shop.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarilin.shop.R;

public class ContactHolder extends RecyclerView.ViewHolder {
    public final LinearLayout layoutSelect;
    public final TextView tv_name, tvFullName;

    /**
     * findViewById returns null for an id missing from the inflated layout, and each cast throws
     * ClassCastException if the found view has a different type.
     */
    public ContactHolder(View itemView) {
        super(itemView);
        layoutSelect = (LinearLayout) itemView.findViewById(R.id.layoutSelect);
        tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        tvFullName = (TextView) itemView.findViewById(R.id.tvFullName);
    }
}
