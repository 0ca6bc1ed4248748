/*
 * Binds BindMobileActivity's phone field, code field, two password fields, confirm button and code
 * label from the given root view, and clears them on unbind. Every lookup is required, so a layout
 * without any of these ids fails at bind time rather than later in onClick. The target is dropped
 * before the fields are nulled, and a second unbind throws.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;

import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.RippleView;

import butterknife.internal.Utils;

public class BindMobileActivity_ViewBinding implements Unbinder {
  public BindMobileActivity target;

  public BindMobileActivity_ViewBinding(BindMobileActivity target, View view) {
    this.target = target;

    target.et_mobile = Utils.findRequiredViewAsType(view, R.id.et_mobile, "field 'et_mobile'", AppCompatEditText.class);
    target.et_code = Utils.findRequiredViewAsType(view, R.id.et_code, "field 'et_code'", AppCompatEditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(view, R.id.et_pwd, "field 'et_pwd'", AppCompatEditText.class);
    target.et_pwd_a = Utils.findRequiredViewAsType(view, R.id.et_pwd_a, "field 'et_pwd_a'", AppCompatEditText.class);
    target.rv_sure = Utils.findRequiredViewAsType(view, R.id.rv_sure, "field 'rv_sure'", RippleView.class);
    target.tv_code = Utils.findRequiredViewAsType(view, R.id.tv_code, "field 'tv_code'", TextView.class);
  }

  @Override
  public void unbind() {
    BindMobileActivity target = this.target;
    // Throwing on a repeated call shows a lifecycle that unbinds twice, instead of hiding it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_mobile = null;
    target.et_code = null;
    target.et_pwd = null;
    target.et_pwd_a = null;
    target.rv_sure = null;
    target.tv_code = null;
  }
}
