package com.drarilin.shop.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

/**
 * Binds five views of a NikeNameActivity layout, the back icon, title, nick EditText, its
 * RelativeLayout container and a nickname TextView, into the activity's fields without attaching
 * listeners. unbind nulls those fields and target in one pass.
 */
public class NikeNameActivity_ViewBinding<T extends NikeNameActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NikeNameActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    // etNick and tvNickName both sit in this layout, so the activity reads text from one and
    // displays it in the other without any further lookup.
    target.etNick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'etNick'", EditText.class);
    target.layoutNick = Utils.findRequiredViewAsType(source, R.id.layoutNick, "field 'layoutNick'", RelativeLayout.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Any second unbind throws here, so callers must release each binding exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.etNick = null;
    target.layoutNick = null;
    target.tvNickName = null;

    this.target = null;
  }
}
