/*
 * Adds only a context constructor. Measuring and layout are those of LinearLayoutManager, which is
 * vertical by default.
 */
package com.drarilin.shop.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 垂直列表的布局管理器，用在 ScrollView 里的 RecyclerView 上。
 * 父布局给出不限高度时，列表会把所有条目都排出来，整体高度随内容增长。
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
