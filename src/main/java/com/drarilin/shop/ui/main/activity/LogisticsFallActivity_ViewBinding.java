/*
 * Binds a LogisticsFallActivity to its layout. Twenty-six views go into activity fields, and
 * fourteen views send taps to one onViewClicked(View), which receives the tapped view. Nine of the
 * clickable views are also activity fields, found once and then cast; ivCuo and the four edit
 * controls tvEdit1, tvEdit2, ivEdit1 and ivEdit2 are clickable only. Every clickable view is kept
 * in a private field so unbind can detach its listener once the activity fields are null. unbind
 * works once, and after that target stays null.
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

public class LogisticsFallActivity_ViewBinding<T extends LogisticsFallActivity> implements Unbinder {
  protected T target;

  /**
   * Handles to the fourteen clickable views, used only by unbind. The last five refer to views
   * with no activity field.
   */
  private View tvMoreView;

  private View ivMoreView;

  private View tvNameView;

  private View tvDotAddrView;

  private View layoutNoticeView;

  private View tvBindView;

  private View tvApplyView;

  private View layoutImView;

  private View idIvRightView;

  private View ivCuoView;

  private View tvEdit1View;

  private View tvEdit2View;

  private View ivEdit1View;

  private View ivEdit2View;

  /**
   * Needs the inflated layout in source. Every lookup below throws IllegalStateException if its id
   * is missing, so a layout change that drops a view breaks this constructor.
   */
  @UiThread
  public LogisticsFallActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // tvPointName is bound as a field only and gets no listener in this binding.
    target.tvPointName = Utils.findRequiredViewAsType(source, R.id.tvPointName, "field 'tvPointName'", TextView.class);
    target.ivUrl = Utils.findRequiredViewAsType(source, R.id.ivUrl, "field 'ivUrl'", ImageView.class);
    // Found as a View and then cast, so one lookup both fills target.tvMore and gives the same
    // object its listener.
    view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    // Each listener is a new anonymous DebouncingOnClickListener that holds target. A tap that
    // reaches it before the shared enabled flag is reset on the main thread is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the one onViewClicked(View) branch on which of the fourteen views was
        // tapped.
        target.onViewClicked(p0);
      }
    });
    target.ivType = Utils.findRequiredViewAsType(source, R.id.ivType, "field 'ivType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.ivMore, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.rvRoute = Utils.findRequiredViewAsType(source, R.id.rvRoute, "field 'rvRoute'", RecyclerView.class);
    // ivCollect must be a CheckBox in the layout; any other type makes the cast fail with
    // IllegalStateException.
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.ivCollect, "field 'ivCollect'", CheckBox.class);
    target.tvNav = Utils.findRequiredViewAsType(source, R.id.tvNav, "field 'tvNav'", TextView.class);
    target.ivNav = Utils.findRequiredViewAsType(source, R.id.ivNav, "field 'ivNav'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvName, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tvName, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDotAddr, "field 'tvDotAddr' and method 'onViewClicked'");
    target.tvDotAddr = Utils.castView(view, R.id.tvDotAddr, "field 'tvDotAddr'", TextView.class);
    tvDotAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvCity and tvAdvantage are fields only, with no click handling here.
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvAdvantage = Utils.findRequiredViewAsType(source, R.id.tvAdvantage, "field 'tvAdvantage'", TextView.class);
    target.layoutRen = Utils.findRequiredViewAsType(source, R.id.layoutRen, "field 'layoutRen'", RelativeLayout.class);
    target.tvSent = Utils.findRequiredViewAsType(source, R.id.tvSent, "field 'tvSent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutNotice, "field 'layoutNotice' and method 'onViewClicked'");
    target.layoutNotice = Utils.castView(view, R.id.layoutNotice, "field 'layoutNotice'", LinearLayout.class);
    layoutNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBind, "field 'tvBind' and method 'onViewClicked'");
    target.tvBind = Utils.castView(view, R.id.tvBind, "field 'tvBind'", TextView.class);
    tvBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id refreshLayout is stored in the field mRefreshLayout, so renaming either one means
    // changing this line.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The id tv_apply maps to the private handle tvApplyView, and the description string keeps the
    // field name for error messages.
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tv_apply' and method 'onViewClicked'");
    target.tv_apply = Utils.castView(view, R.id.tv_apply, "field 'tv_apply'", TextView.class);
    tvApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutIm, "field 'layoutIm' and method 'onViewClicked'");
    target.layoutIm = Utils.castView(view, R.id.layoutIm, "field 'layoutIm'", LinearLayout.class);
    layoutImView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // id_tv_right only gets a field, while id_iv_right just below is both a field and a click
    // source.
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
    // From here on the views have no activity field, so findRequiredView alone is used, but a
    // missing id still throws.
    view = Utils.findRequiredView(source, R.id.ivCuo, "method 'onViewClicked'");
    ivCuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four edit controls tvEdit1, tvEdit2, ivEdit1 and ivEdit2 are wired the same way, and all
    // of them reach onViewClicked(View).
    view = Utils.findRequiredView(source, R.id.tvEdit1, "method 'onViewClicked'");
    tvEdit1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEdit2, "method 'onViewClicked'");
    tvEdit2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEdit1, "method 'onViewClicked'");
    ivEdit1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEdit2, "method 'onViewClicked'");
    // ivEdit2View is the last handle set, and unbind clears the handles in the same order they are
    // assigned.
    ivEdit2View = view;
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
    // target is null only after a completed unbind, so this rejects a second call before any field
    // is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All 26 fields are nulled so the activity keeps no views after teardown.
    target.tvPointName = null;
    target.ivUrl = null;
    target.tvMore = null;
    target.ivType = null;
    target.ivMore = null;
    target.tvMsg = null;
    target.rvRoute = null;
    target.ivCollect = null;
    target.tvNav = null;
    target.ivNav = null;
    target.tvName = null;
    target.tvCompanyName = null;
    target.tvDotAddr = null;
    target.tvCity = null;
    target.tvAdvantage = null;
    target.layoutRen = null;
    target.tvSent = null;
    target.layoutNotice = null;
    target.tvBind = null;
    target.mRefreshLayout = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.tv_apply = null;
    target.layoutIm = null;
    target.id_tv_right = null;
    target.id_iv_right = null;

    // Listeners are removed through the private handles, not the activity fields, which are
    // already null at this point.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvDotAddrView.setOnClickListener(null);
    tvDotAddrView = null;
    layoutNoticeView.setOnClickListener(null);
    layoutNoticeView = null;
    tvBindView.setOnClickListener(null);
    tvBindView = null;
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
    layoutImView.setOnClickListener(null);
    layoutImView = null;
    idIvRightView.setOnClickListener(null);
    idIvRightView = null;
    // These five handles are the only references to ivCuo and the edit controls, so their
    // listeners can be removed nowhere else.
    ivCuoView.setOnClickListener(null);
    ivCuoView = null;
    tvEdit1View.setOnClickListener(null);
    tvEdit1View = null;
    tvEdit2View.setOnClickListener(null);
    tvEdit2View = null;
    ivEdit1View.setOnClickListener(null);
    ivEdit1View = null;
    ivEdit2View.setOnClickListener(null);
    ivEdit2View = null;

    // Cleared after every listener is gone; from now on unbind throws.
    this.target = null;
  }
}
