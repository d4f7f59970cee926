/*
 * Wires the views of a NoticeActivity layout into the activity's fields, sends taps on two of them
 * to its onViewClicked, and undoes both in unbind. The constructor looks up each view by id in the
 * source tree and fails with the description string if a required view is missing or has the wrong
 * type. unbind may run only once: it clears every field it set, detaches the listeners it kept
 * references to, and then drops the target.
 */
package com.drarilin.shop.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarilin.shop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoticeActivity_ViewBinding<T extends NoticeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener; the activity holds the same view as
   * tv_notice.
   */
  private View tvNoticeView;

  /**
   * cb_all_radio has no field on the activity, so this is the only reference to that view.
   */
  private View cbAllRadioView;

  @UiThread
  public NoticeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    // The untyped view is needed for both the typed field and the listener, so the lookup and the
    // cast are done as separate steps.
    view = Utils.findRequiredView(source, R.id.tv_notice, "field 'tv_notice' and method 'onViewClicked'");
    target.tv_notice = Utils.castView(view, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    tvNoticeView = view;
    // ButterKnife's debouncing listener drops a tap that comes too soon after another, then calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvNotice = Utils.findRequiredViewAsType(source, R.id.rvNotice, "field 'rvNotice'", RecyclerView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tvData, "field 'tvData'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layout_1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout_1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_all_radio, "method 'onViewClicked'");
    cbAllRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target reference doubles as the bound flag, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.tv_notice = null;
    target.rvNotice = null;
    target.tvData = null;
    target.refreshLayout = null;
    target.layout_1 = null;

    tvNoticeView.setOnClickListener(null);
    tvNoticeView = null;
    cbAllRadioView.setOnClickListener(null);
    cbAllRadioView = null;

    this.target = null;
  }
}
