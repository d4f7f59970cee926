package com.drarilin.shop.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

/**
 * Binds a NoticeAddActivity's views and connects four tap targets (id_tv_right, tvStart, tvEnd,
 * tvNotice) to one onViewClicked(View), which must tell them apart by view id. Each tappable view
 * is kept in a private field here so that unbind can detach its listener. tvNotice gets only a
 * listener and no activity field, while tvTime, tvAllDay, tvResidue, etContent and spNoticeType
 * are plain fields. unbind first nulls the activity fields, then clears the four listeners, then
 * target.
 */
public class NoticeAddActivity_ViewBinding<T extends NoticeAddActivity> implements Unbinder {
  protected T target;

  /**
   * These references are used only by unbind, and they must stay set until unbind runs or its
   * setOnClickListener(null) calls will throw NullPointerException.
   */
  private View idTvRightView;

  private View tvStartView;

  private View tvEndView;

  private View tvNoticeView;

  @UiThread
  public NoticeAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    // The description passed here mentions both a field and a method, so a missing id produces an
    // error that names both bindings tied to this view.
    view = Utils.findRequiredView(source, R.id.id_tv_right, "field 'id_tv_right' and method 'onViewClicked'");
    target.id_tv_right = Utils.castView(view, R.id.id_tv_right, "field 'id_tv_right'", TextView.class);
    idTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStart, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tvStart, "field 'tvStart'", TextView.class);
    tvStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTime sits between the start and end views but has no listener, so onViewClicked never
    // receives it.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvEnd, "field 'tvEnd' and method 'onViewClicked'");
    target.tvEnd = Utils.castView(view, R.id.tvEnd, "field 'tvEnd'", TextView.class);
    tvEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAllDay = Utils.findRequiredViewAsType(source, R.id.tvAllDay, "field 'tvAllDay'", TextView.class);
    target.tvResidue = Utils.findRequiredViewAsType(source, R.id.tvResidue, "field 'tvResidue'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    // spNoticeType is bound as a Spinner, and any selection listener must be attached by the
    // activity itself because this class adds none.
    target.spNoticeType = Utils.findRequiredViewAsType(source, R.id.spNoticeType, "field 'spNoticeType'", Spinner.class);
    // Because only a listener is bound, the activity cannot reach this view through a field and
    // can recognise it only inside onViewClicked by its id.
    view = Utils.findRequiredView(source, R.id.tvNotice, "method 'onViewClicked'");
    tvNoticeView = view;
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
    target.id_tv_right = null;
    target.tvStart = null;
    target.tvTime = null;
    target.tvEnd = null;
    target.tvAllDay = null;
    target.tvResidue = null;
    target.etContent = null;
    target.spNoticeType = null;

    // Listeners are removed after the activity fields are nulled, which works because each view is
    // still held in this class's own private field.
    idTvRightView.setOnClickListener(null);
    idTvRightView = null;
    tvStartView.setOnClickListener(null);
    tvStartView = null;
    tvEndView.setOnClickListener(null);
    tvEndView = null;
    tvNoticeView.setOnClickListener(null);
    tvNoticeView = null;

    this.target = null;
  }
}
