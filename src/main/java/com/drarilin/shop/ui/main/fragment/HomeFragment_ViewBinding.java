/*
 * Binds the views of HomeFragment's layout into its fields, and routes the clicks of twenty-one of
 * them to the fragment's single onViewClicked method. The constructor looks up each id in source
 * and casts it to the field's type. For clickable views it also keeps the found view in a private
 * field so unbind can later detach its listener. Construction must come before unbind, and unbind
 * may run only once, because it nulls target and a second call throws. Every handler passes only
 * the clicked view, so onViewClicked can tell the views apart only from the view it receives.
 */
package com.drarilin.shop.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarilin.shop.R;
import com.drarilin.shop.view.PressedView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these fields keeps one clickable view found in the constructor, so unbind can still
   * remove its listener after the fragment's own field has been nulled.
   */
  private View ivFirstView;

  private View tvMoreView;

  private View lyoutLocationView;

  private View layoutEmptyView;

  private View layoutRouteView;

  private View idIvRightView;

  private View iv1View;

  private View iv2View;

  private View tvEndCityView;

  private View tvCompanyView;

  private View tv_companyView;

  private View rbLeftView;

  private View rbRightView;

  private View cbLeftView;

  private View cbRightView;

  private View ivChangeView;

  private View rbEndView;

  private View cbEndView;

  private View layoutEndView;

  private View layoutRightView;

  private View layoutLeftView;

  /**
   * target is final because every anonymous listener below captures it. The listeners call the
   * fragment directly, so they keep it reachable until unbind detaches them.
   */
  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // A reused scratch variable: for each clickable id it holds the untyped view, so one object
    // can be cast into the fragment field, kept for unbind and given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view has another type, so a layout lacking any of these ids fails at bind time.
    target.layout_1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout_1'", RelativeLayout.class);
    target.ivPoint = Utils.findRequiredViewAsType(source, R.id.ivPoint, "field 'ivPoint'", ImageView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    // Clickable views take two steps: findRequiredView finds the view, then castView checks its
    // type. The description names both field and method, so a failure message shows which binding
    // broke.
    view = Utils.findRequiredView(source, R.id.ivFirst, "field 'ivFirst' and method 'onViewClicked'");
    target.ivFirst = Utils.castView(view, R.id.ivFirst, "field 'ivFirst'", ImageView.class);
    ivFirstView = view;
    // DebouncingOnClickListener drops further clicks, on this or any other debounced view, until
    // the main thread has handled the first, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself; every listener in this constructor makes this same call.
        target.onViewClicked(p0);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tvRoute = Utils.findRequiredViewAsType(source, R.id.tvRoute, "field 'tvRoute'", TextView.class);
    // The order of these lookups matters only in which missing id is reported, since the first
    // failing lookup throws and stops the rest.
    view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWayTitle = Utils.findRequiredViewAsType(source, R.id.tvWayTitle, "field 'tvWayTitle'", TextView.class);
    target.tvDot = Utils.findRequiredViewAsType(source, R.id.tvDot, "field 'tvDot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lyoutLocation, "field 'lyoutLocation' and method 'onViewClicked'");
    target.lyoutLocation = Utils.castView(view, R.id.lyoutLocation, "field 'lyoutLocation'", LinearLayout.class);
    lyoutLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layoutEmpty and layoutRoute are clickable containers; taps on their children that are not
    // clickable themselves reach these listeners.
    view = Utils.findRequiredView(source, R.id.layoutEmpty, "field 'layoutEmpty' and method 'onViewClicked'");
    target.layoutEmpty = Utils.castView(view, R.id.layoutEmpty, "field 'layoutEmpty'", RelativeLayout.class);
    layoutEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutRoute, "field 'layoutRoute' and method 'onViewClicked'");
    target.layoutRoute = Utils.castView(view, R.id.layoutRoute, "field 'layoutRoute'", RelativeLayout.class);
    layoutRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rvRoute, tvCity, banner and refreshLayout only receive fields; this binding attaches no
    // click handling to them.
    target.rvRoute = Utils.findRequiredViewAsType(source, R.id.rvRoute, "field 'rvRoute'", RecyclerView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The fragment field keeps the underscore name id_iv_right, while the kept view is stored as
    // idIvRightView; both refer to the same view object.
    view = Utils.findRequiredView(source, R.id.id_iv_right, "field 'id_iv_right' and method 'onViewClicked'");
    target.id_iv_right = Utils.castView(view, R.id.id_iv_right, "field 'id_iv_right'", ImageView.class);
    idIvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field name and layout id differ: tvTitle is looked up under tv_home_title, so renaming
    // either side means changing this lookup too.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // iv1 and iv2 are two separate image views; each has its own listener and its own kept view
    // for unbind.
    view = Utils.findRequiredView(source, R.id.iv1, "field 'iv1' and method 'onViewClicked'");
    target.iv1 = Utils.castView(view, R.id.iv1, "field 'iv1'", ImageView.class);
    iv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv2, "field 'iv2' and method 'onViewClicked'");
    target.iv2 = Utils.castView(view, R.id.iv2, "field 'iv2'", ImageView.class);
    iv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    // tvEndCity is clickable, while the layout1 container bound just before it has no listener.
    view = Utils.findRequiredView(source, R.id.tvEndCity, "field 'tvEndCity' and method 'onViewClicked'");
    target.tvEndCity = Utils.castView(view, R.id.tvEndCity, "field 'tvEndCity'", TextView.class);
    tvEndCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvSearch is typed as the app's PressedView, so the cast check fails if the layout declares
    // another class at this id.
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", PressedView.class);
    target.rView = Utils.findRequiredViewAsType(source, R.id.rView, "field 'rView'", RecyclerView.class);
    // sv_scroller is looked up under nsv_scroller and cast to ScrollView; the view there must be a
    // ScrollView or a subclass for the check to pass.
    target.sv_scroller = Utils.findRequiredViewAsType(source, R.id.nsv_scroller, "field 'sv_scroller'", ScrollView.class);
    // tvCompany and tv_company are two different ids bound to two fields, each with its own
    // listener and kept view.
    view = Utils.findRequiredView(source, R.id.tvCompany, "field 'tvCompany' and method 'onViewClicked'");
    target.tvCompany = Utils.castView(view, R.id.tvCompany, "field 'tvCompany'", TextView.class);
    tvCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company, "field 'tv_company' and method 'onViewClicked'");
    target.tv_company = Utils.castView(view, R.id.tv_company, "field 'tv_company'", TextView.class);
    tv_companyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutRoute1 = Utils.findRequiredViewAsType(source, R.id.layoutRoute1, "field 'layoutRoute1'", LinearLayout.class);
    target.layoutHis = Utils.findRequiredViewAsType(source, R.id.layoutHis, "field 'layoutHis'", LinearLayout.class);
    // These three are bound as plain View with no type check, so any view class at these ids is
    // accepted. viwe_1 is an id separate from view_1.
    target.view_1 = Utils.findRequiredView(source, R.id.view_1, "field 'view_1'");
    target.view_2 = Utils.findRequiredView(source, R.id.view_2, "field 'view_2'");
    target.viwe_1 = Utils.findRequiredView(source, R.id.viwe_1, "field 'viwe_1'");
    target.layoutCompany = Utils.findRequiredViewAsType(source, R.id.layoutCompany, "field 'layoutCompany'", LinearLayout.class);
    // For radio buttons and check boxes the platform changes the checked state before click
    // listeners run, so onViewClicked sees the new state.
    view = Utils.findRequiredView(source, R.id.rb_left, "field 'rb_left' and method 'onViewClicked'");
    target.rb_left = Utils.castView(view, R.id.rb_left, "field 'rb_left'", RadioButton.class);
    rbLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_right, "field 'rb_right' and method 'onViewClicked'");
    target.rb_right = Utils.castView(view, R.id.rb_right, "field 'rb_right'", RadioButton.class);
    rbRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cb_left and cb_right follow the same pattern as the radio buttons above; their checked state
    // is read by the fragment, not here.
    view = Utils.findRequiredView(source, R.id.cb_left, "field 'cb_left' and method 'onViewClicked'");
    target.cb_left = Utils.castView(view, R.id.cb_left, "field 'cb_left'", CheckBox.class);
    cbLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_right, "field 'cb_right' and method 'onViewClicked'");
    target.cb_right = Utils.castView(view, R.id.cb_right, "field 'cb_right'", CheckBox.class);
    cbRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // id_tv_right and ivBack (looked up under iv_back) get fields but no listeners, unlike
    // id_iv_right above.
    target.id_tv_right = Utils.findRequiredViewAsType(source, R.id.id_tv_right, "field 'id_tv_right'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivChange, "field 'ivChange' and method 'onViewClicked'");
    target.ivChange = Utils.castView(view, R.id.ivChange, "field 'ivChange'", ImageView.class);
    ivChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvHis = Utils.findRequiredViewAsType(source, R.id.rvHis, "field 'rvHis'", RecyclerView.class);
    target.et_company = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'et_company'", EditText.class);
    // rb_end and cb_end continue the radio and check box pattern, each with a kept view for
    // unbind.
    view = Utils.findRequiredView(source, R.id.rb_end, "field 'rb_end' and method 'onViewClicked'");
    target.rb_end = Utils.castView(view, R.id.rb_end, "field 'rb_end'", RadioButton.class);
    rbEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_end, "field 'cb_end' and method 'onViewClicked'");
    target.cb_end = Utils.castView(view, R.id.cb_end, "field 'cb_end'", CheckBox.class);
    cbEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The containers layout_end, layout_right and layout_left are clickable too, alongside the
    // buttons bound just before them.
    view = Utils.findRequiredView(source, R.id.layout_end, "field 'layout_end' and method 'onViewClicked'");
    target.layout_end = Utils.castView(view, R.id.layout_end, "field 'layout_end'", LinearLayout.class);
    layoutEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_right, "field 'layout_right' and method 'onViewClicked'");
    target.layout_right = Utils.castView(view, R.id.layout_right, "field 'layout_right'", LinearLayout.class);
    layoutRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_left, "field 'layout_left' and method 'onViewClicked'");
    target.layout_left = Utils.castView(view, R.id.layout_left, "field 'layout_left'", LinearLayout.class);
    layoutLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Unbinding has two halves: dropping the fragment's view references and detaching the listeners.
   * Together they stop the fragment and the old view tree from holding on to each other.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every bound field is nulled, including the non-clickable ones, so the fragment holds no
    // reference to this view tree after unbind.
    target.layout_1 = null;
    target.ivPoint = null;
    target.tvAdd = null;
    target.ivFirst = null;
    target.tv1 = null;
    target.tvRoute = null;
    target.tvMore = null;
    target.tvWayTitle = null;
    target.tvDot = null;
    target.lyoutLocation = null;
    target.layoutEmpty = null;
    target.layoutRoute = null;
    target.rvRoute = null;
    target.tvCity = null;
    target.banner = null;
    target.id_iv_right = null;
    target.tvTitle = null;
    target.refreshLayout = null;
    target.iv1 = null;
    target.iv2 = null;
    target.layout1 = null;
    target.tvEndCity = null;
    target.tvSearch = null;
    target.rView = null;
    target.sv_scroller = null;
    target.tvCompany = null;
    target.tv_company = null;
    target.layoutRoute1 = null;
    target.layoutHis = null;
    target.view_1 = null;
    target.view_2 = null;
    target.viwe_1 = null;
    target.layoutCompany = null;
    target.rb_left = null;
    target.rb_right = null;
    target.cb_left = null;
    target.cb_right = null;
    target.id_tv_right = null;
    target.ivBack = null;
    target.ivChange = null;
    target.rvHis = null;
    target.et_company = null;
    target.rb_end = null;
    target.cb_end = null;
    target.layout_end = null;
    target.layout_right = null;
    target.layout_left = null;

    // The kept views are used here because target's fields were just cleared. Removing each
    // listener cuts the path from the view tree back to the fragment through the captured target.
    ivFirstView.setOnClickListener(null);
    ivFirstView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    lyoutLocationView.setOnClickListener(null);
    lyoutLocationView = null;
    layoutEmptyView.setOnClickListener(null);
    layoutEmptyView = null;
    layoutRouteView.setOnClickListener(null);
    layoutRouteView = null;
    idIvRightView.setOnClickListener(null);
    idIvRightView = null;
    iv1View.setOnClickListener(null);
    iv1View = null;
    iv2View.setOnClickListener(null);
    iv2View = null;
    tvEndCityView.setOnClickListener(null);
    tvEndCityView = null;
    tvCompanyView.setOnClickListener(null);
    tvCompanyView = null;
    tv_companyView.setOnClickListener(null);
    tv_companyView = null;
    rbLeftView.setOnClickListener(null);
    rbLeftView = null;
    rbRightView.setOnClickListener(null);
    rbRightView = null;
    cbLeftView.setOnClickListener(null);
    cbLeftView = null;
    cbRightView.setOnClickListener(null);
    cbRightView = null;
    ivChangeView.setOnClickListener(null);
    ivChangeView = null;
    rbEndView.setOnClickListener(null);
    rbEndView = null;
    cbEndView.setOnClickListener(null);
    cbEndView = null;
    layoutEndView.setOnClickListener(null);
    layoutEndView = null;
    layoutRightView.setOnClickListener(null);
    layoutRightView = null;
    layoutLeftView.setOnClickListener(null);
    layoutLeftView = null;

    // Clearing target last marks this binding as spent; the null check at the top of unbind relies
    // on it.
    this.target = null;
  }
}
