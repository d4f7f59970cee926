package com.drarilin.shop.widget.calendar;

import android.view.View;

/**
 * Supplies a name and a view for the group at a given position.
 */
public interface PowerGroupListener {

    /**
     * Get group name.
     */
    String getGroupName(int position);

    /**
     * Get group view.
     */
    View getGroupView(int position);

}
