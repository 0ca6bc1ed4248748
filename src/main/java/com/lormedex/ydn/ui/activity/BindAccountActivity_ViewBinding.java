/*
 * Wires the account-binding screen's WeChat and QQ rows and their status labels into
 * BindAccountActivity's fields, and unbind nulls them again. The constructor must run before
 * initData touches these fields, and calling unbind twice throws.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lormedex.ydn.R;

import butterknife.internal.Utils;

public class BindAccountActivity_ViewBinding implements Unbinder {
  public BindAccountActivity target;

  public BindAccountActivity_ViewBinding(BindAccountActivity target, View view) {
    this.target = target;

    target.rl_wechat = Utils.findRequiredViewAsType(view, R.id.rl_wechat, "field 'rl_wechat'", RelativeLayout.class);
    target.tv_wechat = Utils.findRequiredViewAsType(view, R.id.tv_wechat, "field 'tv_wechat'", TextView.class);
    target.rl_qq = Utils.findRequiredViewAsType(view, R.id.rl_qq, "field 'rl_qq'", RelativeLayout.class);
    target.tv_qq = Utils.findRequiredViewAsType(view, R.id.tv_qq, "field 'tv_qq'", TextView.class);
  }

  @Override
  public void unbind() {
    BindAccountActivity target = this.target;
    // The null check makes a repeated unbind fail loudly instead of passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_wechat = null;
    target.tv_wechat = null;
    target.rl_qq = null;
    target.tv_qq = null;
  }
}
