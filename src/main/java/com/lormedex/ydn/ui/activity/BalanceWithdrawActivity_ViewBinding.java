/*
 * Attaches the single instruction text view to the withdrawal screen's field, and nulls it again
 * in unbind. A missing view or a wrong type fails at bind time.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.CssTextView;

public class BalanceWithdrawActivity_ViewBinding implements Unbinder {
  public BalanceWithdrawActivity target;

  public BalanceWithdrawActivity_ViewBinding(BalanceWithdrawActivity target, View source) {
    this.target = target;

    // The layout must declare this view as a CssTextView, or the typed lookup throws.
    target.tv_operate = Utils.findRequiredViewAsType(source, R.id.tv_operate, "field 'tv_operate'", CssTextView.class);
  }

  @Override
  public void unbind() {
    BalanceWithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call hit the guard and throw.
    this.target = null;

    target.tv_operate = null;
  }
}
