/*
 * Callback for an emoticon tap, passing the item, an action type and whether it was the delete
 * button.
 */
package com.drarilin.shop.util.keyboard.interfaces;

public interface EmoticonClickListener<T>{

	void onEmoticonClick(T emoticonBean, int actionType, boolean isDelBtn);

}
