/*
 * Caches a header row's title, its container and two nested RecyclerViews, so an adapter can fill
 * them without repeating the lookups.
 */
package com.drarilin.shop.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarilin.shop.R;

public class HeaderHolder extends RecyclerView.ViewHolder {
    public final TextView tv_header;
    public final LinearLayout layout_head;
    public final RecyclerView rv_head,rv_route;

    /**
     * Each final field is set once here; an id missing from the layout leaves its field null.
     */
    public HeaderHolder(View itemView) {
        super(itemView);
        tv_header = (TextView) itemView.findViewById(R.id.tv_header);
        layout_head = (LinearLayout) itemView.findViewById(R.id.layout_head);
        rv_head = (RecyclerView)itemView.findViewById(R.id.rv_head);
        rv_route = (RecyclerView)itemView.findViewById(R.id.rv_route);
    }
}
