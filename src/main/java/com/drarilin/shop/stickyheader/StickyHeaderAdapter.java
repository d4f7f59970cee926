/*
 * Contract for a RecyclerView adapter with sticky headers: getHeaderId maps each item position to
 * a header id, NO_HEADER (-1) meaning none, and the two header methods create and bind header
 * views.
 */
package com.drarilin.shop.stickyheader;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * RecyclerView adapter which supports sticky headers.
 *
 * @param <T> type of the RecyclerView ViewHolder
 */
public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {
    final static long NO_HEADER = -1L;

    long getHeaderId(int position);

    T onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(T viewholder, int position);
}
