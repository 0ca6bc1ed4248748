/*
 * Finds DestroyAccountActivity's two RippleView buttons in the given root by id and stores them in
 * its public fields, throwing if either is missing. unbind nulls both fields and may run only
 * once.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.RippleView;

public class DestroyAccountActivity_ViewBinding implements Unbinder {
  public DestroyAccountActivity target;

  public DestroyAccountActivity_ViewBinding(DestroyAccountActivity target, View source) {
    this.target = target;

    target.rv_destroy = Utils.findRequiredViewAsType(source, R.id.rv_destroy, "field 'rv_destroy'", RippleView.class);
    target.rv_cancel = Utils.findRequiredViewAsType(source, R.id.rv_cancel, "field 'rv_cancel'", RippleView.class);
  }

  @Override
  public void unbind() {
    DestroyAccountActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_destroy = null;
    target.rv_cancel = null;
  }
}
