package com.drarilin.shop.ui.mine.activity;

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

/**
 * Binds a NetDotActivity's views and routes taps on four of them (tvCity, id_iv_right, tvAdd,
 * tvComfirm) to the activity's single onViewClicked(View). The constructor looks up each view by
 * id, casts it into the target's field, and for clickable views also keeps the raw view in a
 * private field here. unbind later uses those private references to detach the listeners before it
 * nulls the target's fields and target itself. onViewClicked receives the clicked view and must
 * branch on its id, because all four listeners call the same method.
 */
public class NetDotActivity_ViewBinding<T extends NetDotActivity> implements Unbinder {
  protected T target;

  /**
   * The four private View fields exist only so that unbind can remove listeners; the target's
   * typed fields are nulled first and cannot be used for that step.
   */
  private View tvCityView;

  private View idIvRightView;

  private View tvAddView;

  private View tvComfirmView;

  @UiThread
  public NetDotActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    // A view that is both a field and a click source is found once with findRequiredView and then
    // cast in a separate step, so the same view object receives both the field assignment and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tvCity, "field 'tvCity'", TextView.class);
    tvCityView = view;
    // DebouncingOnClickListener drops a further click that arrives before an earlier click has
    // been handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_iv_right, "field 'id_iv_right' and method 'onViewClicked'");
    target.id_iv_right = Utils.castView(view, R.id.id_iv_right, "field 'id_iv_right'", ImageView.class);
    idIvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // id_tv_right, refreshLayout, rvAddress and layoutEmpty are bound as plain fields with no
    // listener, so taps on them never reach onViewClicked.
    target.id_tv_right = Utils.findRequiredViewAsType(source, R.id.id_tv_right, "field 'id_tv_right'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rvAddress, "field 'rvAddress'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layoutEmpty, "field 'layoutEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvComfirm, "field 'tvComfirm' and method 'onViewClicked'");
    target.tvComfirm = Utils.castView(view, R.id.tvComfirm, "field 'tvComfirm'", TextView.class);
    tvComfirmView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.tvCity = null;
    target.id_iv_right = null;
    target.id_tv_right = null;
    target.refreshLayout = null;
    target.rvAddress = null;
    target.tvAdd = null;
    target.layoutEmpty = null;
    target.tvComfirm = null;

    // Clearing each listener breaks the reference from the view to the anonymous listener, which
    // captures target, so a view that outlives the activity cannot keep the activity alive.
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    idIvRightView.setOnClickListener(null);
    idIvRightView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvComfirmView.setOnClickListener(null);
    tvComfirmView = null;

    // Nulling target last makes a repeated unbind throw at the check above rather than fail on the
    // now-null listener fields.
    this.target = null;
  }
}
