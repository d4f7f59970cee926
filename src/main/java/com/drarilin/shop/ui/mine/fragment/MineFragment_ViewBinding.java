/*
 * Binds MineFragment's views and clicks. The constructor writes sixteen views into the fragment's
 * fields, and gives seventeen views a listener that forwards to the fragment's one onViewClicked
 * handler. Seven of those are both stored and clickable, while ten are click-only and are held
 * only in this class. unbind nulls the sixteen fields, detaches every listener through the views
 * kept here, then clears target, so it works once and throws on a second call.
 */
package com.drarilin.shop.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarilin.shop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  protected T target;

  /**
   * There is one field per clickable view, whether or not the fragment has a field for it, so
   * unbind can reach every listener.
   */
  private View ivBackView;

  private View idIvRightView;

  private View ivCodeView;

  private View tvCodeView;

  private View layoutExtendView;

  private View layoutFallView;

  private View layoutRouteView;

  /**
   * From here on the views are click-only: the fragment has no field for them, and these fields
   * are their only reference here.
   */
  private View layoutHeadView;

  private View layoutCollectView;

  private View layoutlogisticsView;

  private View layoutDotView;

  private View layoutColleagueView;

  private View mineWalletView;

  private View layoutShareView;

  private View layoutBalanceView;

  private View layoutFreeView;

  private View layoutApplyView;

  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Plain lookups with a type check: the view must exist under the id and be of that class, or
    // binding fails at once.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.layout_1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout_1'", LinearLayout.class);
    // The field name and the id differ here: sv_scroller is found under R.id.Sr, so renaming one
    // does not rename the other.
    target.sv_scroller = Utils.findRequiredViewAsType(source, R.id.Sr, "field 'sv_scroller'", ScrollView.class);
    // iv_back is both stored as ivBack and clickable, and the description names both uses for the
    // error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // After any click, every DebouncingOnClickListener ignores further clicks until the main
    // thread has run again, so two items tapped together give one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same handler with the clicked view, so the view's id decides
        // what happens there.
        target.onViewClicked(p0);
      }
    });
    // tv_home_title is only stored and has no listener.
    target.tvHomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvHomeTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_iv_right, "field 'idIvRight' and method 'onViewClicked'");
    target.idIvRight = Utils.castView(view, R.id.id_iv_right, "field 'idIvRight'", ImageView.class);
    idIvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTxt is only stored; it sits between the clickable code views in the layout lookup order
    // but takes no clicks.
    target.tvTxt = Utils.findRequiredViewAsType(source, R.id.tvTxt, "field 'tvTxt'", TextView.class);
    // ivCode and tvCode both route to onViewClicked, so the code can be reached from the image or
    // the text.
    view = Utils.findRequiredView(source, R.id.ivCode, "field 'ivCode' and method 'onViewClicked'");
    target.ivCode = Utils.castView(view, R.id.ivCode, "field 'ivCode'", ImageView.class);
    ivCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCode, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tvCode, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layout_extend, layout_fall and layoutRoute are stored and clickable, like the views above.
    view = Utils.findRequiredView(source, R.id.layout_extend, "field 'layout_extend' and method 'onViewClicked'");
    target.layout_extend = Utils.castView(view, R.id.layout_extend, "field 'layout_extend'", LinearLayout.class);
    layoutExtendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_fall, "field 'layout_fall' and method 'onViewClicked'");
    target.layout_fall = Utils.castView(view, R.id.layout_fall, "field 'layout_fall'", LinearLayout.class);
    layoutFallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutRoute, "field 'layoutRoute' and method 'onViewClicked'");
    target.layoutRoute = Utils.castView(view, R.id.layoutRoute, "field 'layoutRoute'", LinearLayout.class);
    layoutRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layoutHead has no field in the fragment, and the view is found only to attach its click.
    view = Utils.findRequiredView(source, R.id.layoutHead, "method 'onViewClicked'");
    layoutHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views follow the same click-only pattern, so each needs its id in the layout,
    // or the constructor fails.
    view = Utils.findRequiredView(source, R.id.layout_collect, "method 'onViewClicked'");
    layoutCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutlogistics, "method 'onViewClicked'");
    layoutlogisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutDot, "method 'onViewClicked'");
    layoutDotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutColleague, "method 'onViewClicked'");
    layoutColleagueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineWallet, "method 'onViewClicked'");
    mineWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutShare, "method 'onViewClicked'");
    layoutShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutBalance, "method 'onViewClicked'");
    layoutBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutFree, "method 'onViewClicked'");
    layoutFreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last click binding, and each one above has a matching removal in unbind.
    view = Utils.findRequiredView(source, R.id.layoutApply, "method 'onViewClicked'");
    layoutApplyView = view;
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls only the sixteen fields the constructor wrote; the click-only views never had fields
    // in the fragment.
    target.mRefreshLayout = null;
    target.tool_bar = null;
    target.iv_head = null;
    target.tvUserName = null;
    target.tvName = null;
    target.layout_1 = null;
    target.sv_scroller = null;
    target.ivBack = null;
    target.tvHomeTitle = null;
    target.idIvRight = null;
    target.tvTxt = null;
    target.ivCode = null;
    target.tvCode = null;
    target.layout_extend = null;
    target.layout_fall = null;
    target.layoutRoute = null;

    // Each listener captures target, so setting it to null removes the fragment reference the view
    // would keep.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    idIvRightView.setOnClickListener(null);
    idIvRightView = null;
    ivCodeView.setOnClickListener(null);
    ivCodeView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    layoutExtendView.setOnClickListener(null);
    layoutExtendView = null;
    layoutFallView.setOnClickListener(null);
    layoutFallView = null;
    layoutRouteView.setOnClickListener(null);
    layoutRouteView = null;
    // The click-only views are reached only through these fields, since the fragment holds none of
    // them.
    layoutHeadView.setOnClickListener(null);
    layoutHeadView = null;
    layoutCollectView.setOnClickListener(null);
    layoutCollectView = null;
    layoutlogisticsView.setOnClickListener(null);
    layoutlogisticsView = null;
    layoutDotView.setOnClickListener(null);
    layoutDotView = null;
    layoutColleagueView.setOnClickListener(null);
    layoutColleagueView = null;
    mineWalletView.setOnClickListener(null);
    mineWalletView = null;
    layoutShareView.setOnClickListener(null);
    layoutShareView = null;
    layoutBalanceView.setOnClickListener(null);
    layoutBalanceView = null;
    layoutFreeView.setOnClickListener(null);
    layoutFreeView = null;
    layoutApplyView.setOnClickListener(null);
    layoutApplyView = null;

    // Cleared last, because the check at the top tests this value.
    this.target = null;
  }
}
