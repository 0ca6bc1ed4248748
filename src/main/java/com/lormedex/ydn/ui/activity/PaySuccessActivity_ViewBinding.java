/*
 * Binds the view-order TextView of PaySuccessActivity by the id its @BindView names and clears it
 * on unbind(). The first unbind() nulls the target reference, so calling it again throws
 * IllegalStateException.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  public PaySuccessActivity target;

  public PaySuccessActivity_ViewBinding(PaySuccessActivity target, View source) {
    this.target = target;

    target.tv_view_order = Utils.findRequiredViewAsType(source, 2131232127, "field 'tv_view_order'", TextView.class);
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_view_order = null;
  }
}
