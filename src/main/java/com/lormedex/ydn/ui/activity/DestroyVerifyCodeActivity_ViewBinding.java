/*
 * Finds DestroyVerifyCodeActivity's two buttons, phone text view and code input view in the given
 * root by id and stores them in its public fields. Each lookup throws, naming the field, if the id
 * is absent or the type differs. unbind clears all four fields and the stored target.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.LastLineSpaceTextView;
import com.lormedex.ydn.widget.RippleView;
import com.lormedex.ydn.widget.verifyview.VerificationCodeView;

public class DestroyVerifyCodeActivity_ViewBinding implements Unbinder {
  public DestroyVerifyCodeActivity target;

  public DestroyVerifyCodeActivity_ViewBinding(DestroyVerifyCodeActivity target, View source) {
    this.target = target;

    target.rv_sure = Utils.findRequiredViewAsType(source, R.id.rv_sure, "field 'rv_sure'", RippleView.class);
    target.rv_cancel = Utils.findRequiredViewAsType(source, R.id.rv_cancel, "field 'rv_cancel'", RippleView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", LastLineSpaceTextView.class);
    target.v_code = Utils.findRequiredViewAsType(source, R.id.v_code, "field 'v_code'", VerificationCodeView.class);
  }

  @Override
  public void unbind() {
    DestroyVerifyCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw.
    this.target = null;

    target.rv_sure = null;
    target.rv_cancel = null;
    target.tv_phone = null;
    target.v_code = null;
  }
}
