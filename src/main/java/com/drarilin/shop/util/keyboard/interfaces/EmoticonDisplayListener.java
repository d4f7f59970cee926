/*
 * Callback that binds one emoticon, or the delete button, into an EmoticonsAdapter view holder at
 * a position.
 */
package com.drarilin.shop.util.keyboard.interfaces;

import android.view.ViewGroup;

import com.drarilin.shop.util.keyboard.adpater.EmoticonsAdapter;

public interface EmoticonDisplayListener<T> {

	void onBindView(int position, ViewGroup parent, EmoticonsAdapter.ViewHolder viewHolder, T t, boolean isDelBtn);

}
