/*
 * Callback that builds the view for one pager page from its container, position and page entity.
 */
package com.drarilin.shop.util.keyboard.interfaces;

import android.view.View;
import android.view.ViewGroup;

import com.drarilin.shop.util.keyboard.data.PageEntity;

public interface PageViewInstantiateListener<T extends PageEntity> {

    View instantiateItem(ViewGroup container, int position, T pageEntity);
}
