/*
 * Binds a LogisticsDetaiil2Activity to its layout. Twenty-six views are stored in activity fields,
 * and eleven views forward taps to one onViewClicked(View). Nine of the clickable views are also
 * activity fields, found once as a View and then cast; ivCuo and layoutShare are clickable only
 * and have no field. Each clickable view is kept in a private field so unbind can remove its
 * listener after the activity's fields are nulled. unbind must follow the constructor and works
 * only once, after which target is null.
 */
package com.drarilin.shop.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarilin.shop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LogisticsDetaiil2Activity_ViewBinding<T extends LogisticsDetaiil2Activity> implements Unbinder {
  protected T target;

  /**
   * Private handles to the eleven clickable views. unbind uses them to detach listeners, and for
   * ivCuo and layoutShare they are the only references kept.
   */
  private View tvBindView;

  private View tvNameView;

  private View idIvRightView;

  private View layoutNoticeView;

  private View tvDotAddrView;

  private View ivMoreView;

  private View tvMoreView;

  private View tvPointNameView;

  private View layoutImView;

  private View ivCuoView;

  private View layoutShareView;

  @UiThread
  public LogisticsDetaiil2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    // Shared scratch variable: each clickable view is found into it, cast into its field where
    // there is one, saved to its private handle and given a listener.
    View view;
    target.layoutRen = Utils.findRequiredViewAsType(source, R.id.layoutRen, "field 'layoutRen'", RelativeLayout.class);
    // The description string names both the field and the method, so a missing tvBind reports both
    // uses in its IllegalStateException.
    view = Utils.findRequiredView(source, R.id.tvBind, "field 'tvBind' and method 'onViewClicked'");
    target.tvBind = Utils.castView(view, R.id.tvBind, "field 'tvBind'", TextView.class);
    tvBindView = view;
    // All the listeners are DebouncingOnClickListener instances, which share one enabled flag.
    // Only the first tap across all of them counts until that flag is reset on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, which is how the single onViewClicked(View) can tell
        // tvBind from the other ten sources.
        target.onViewClicked(p0);
      }
    });
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvName, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tvName, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNav = Utils.findRequiredViewAsType(source, R.id.tvNav, "field 'tvNav'", TextView.class);
    target.ivNav = Utils.findRequiredViewAsType(source, R.id.ivNav, "field 'ivNav'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // id_tv_right is only a field here, while the next view, id_iv_right, is both a field and a
    // click source.
    target.id_tv_right = Utils.findRequiredViewAsType(source, R.id.id_tv_right, "field 'id_tv_right'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_iv_right, "field 'id_iv_right' and method 'onViewClicked'");
    target.id_iv_right = Utils.castView(view, R.id.id_iv_right, "field 'id_iv_right'", ImageView.class);
    idIvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutNotice, "field 'layoutNotice' and method 'onViewClicked'");
    target.layoutNotice = Utils.castView(view, R.id.layoutNotice, "field 'layoutNotice'", LinearLayout.class);
    layoutNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDotAddr, "field 'tvDotAddr' and method 'onViewClicked'");
    target.tvDotAddr = Utils.castView(view, R.id.tvDotAddr, "field 'tvDotAddr'", TextView.class);
    tvDotAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivType, tvThree, rvRoute and ivUrl are display-only: they are stored in fields and get no
    // listener.
    target.ivType = Utils.findRequiredViewAsType(source, R.id.ivType, "field 'ivType'", ImageView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tvThree, "field 'tvThree'", TextView.class);
    target.rvRoute = Utils.findRequiredViewAsType(source, R.id.rvRoute, "field 'rvRoute'", RecyclerView.class);
    target.ivUrl = Utils.findRequiredViewAsType(source, R.id.ivUrl, "field 'ivUrl'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.ivMore, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMain = Utils.findRequiredViewAsType(source, R.id.tvMain, "field 'tvMain'", TextView.class);
    // ivCollect is typed as CheckBox, so the view under that id must be a CheckBox or the cast
    // fails with IllegalStateException.
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.ivCollect, "field 'ivCollect'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvPointName, "field 'tvPointName' and method 'onViewClicked'");
    target.tvPointName = Utils.castView(view, R.id.tvPointName, "field 'tvPointName'", TextView.class);
    tvPointNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSent = Utils.findRequiredViewAsType(source, R.id.tvSent, "field 'tvSent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutIm, "field 'layoutIm' and method 'onViewClicked'");
    target.layoutIm = Utils.castView(view, R.id.layoutIm, "field 'layoutIm'", LinearLayout.class);
    layoutImView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id refreshLayout and the field mRefreshLayout differ in name, so changing either one
    // means changing this line.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tv_apply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tv_apply'", TextView.class);
    // ivCuo and layoutShare are found with findRequiredView only, since they have no activity
    // field. They are still required, though: a layout missing either one makes the constructor
    // throw.
    view = Utils.findRequiredView(source, R.id.ivCuo, "method 'onViewClicked'");
    ivCuoView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only a first unbind gets past this check. It ends by setting target to null, so a repeat
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are nulled in the constructor's lookup order, so the activity holds no views once
    // unbind returns.
    target.layoutRen = null;
    target.tvBind = null;
    target.tvCompanyName = null;
    target.tvName = null;
    target.tvNav = null;
    target.ivNav = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.id_tv_right = null;
    target.id_iv_right = null;
    target.layoutNotice = null;
    target.tvMsg = null;
    target.tvDotAddr = null;
    target.ivType = null;
    target.tvThree = null;
    target.rvRoute = null;
    target.ivUrl = null;
    target.ivMore = null;
    target.tvMore = null;
    target.tvMain = null;
    target.ivCollect = null;
    target.tvPointName = null;
    target.tvSent = null;
    target.layoutIm = null;
    target.mRefreshLayout = null;
    target.tv_apply = null;

    // Each listener captures target, so removing it here also drops the view's reference to the
    // activity.
    tvBindView.setOnClickListener(null);
    tvBindView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    idIvRightView.setOnClickListener(null);
    idIvRightView = null;
    layoutNoticeView.setOnClickListener(null);
    layoutNoticeView = null;
    tvDotAddrView.setOnClickListener(null);
    tvDotAddrView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    tvPointNameView.setOnClickListener(null);
    tvPointNameView = null;
    layoutImView.setOnClickListener(null);
    layoutImView = null;
    ivCuoView.setOnClickListener(null);
    ivCuoView = null;
    layoutShareView.setOnClickListener(null);
    layoutShareView = null;

    // Cleared last, after all listeners are off, so a later unbind fails at the null check above.
    this.target = null;
  }
}
