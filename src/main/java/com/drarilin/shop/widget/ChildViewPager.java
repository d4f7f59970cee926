/*
 * A ViewPager that, on every touch event it receives, asks the parent given to setNestedpParent
 * not to intercept, so the parent cannot take swipes meant for paging. With no parent set, it
 * behaves as a plain ViewPager.
 */
package com.drarilin.shop.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

/**
 * 嵌在可滑动父布局里的 ViewPager。手指按在页面上时，请父布局不要拦截触摸事件，
 * 左右滑动交给本 ViewPager 翻页。
 */
public class ChildViewPager extends ViewPager {
    private ViewGroup nestedpParent;

    public ChildViewPager(Context context) {
        super(context);
    }

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNestedpParent(ViewGroup nestedpParent) {
        this.nestedpParent = nestedpParent;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (nestedpParent != null) {
            // Requested on every event, not just once, because a parent clears this request at the
            // start of each new gesture.
            nestedpParent.requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }
}
