/*
 * Attaches the withdraw button, the balance text and the detail row to the balance screen's
 * fields, and clears them again in unbind. Missing or wrongly typed views fail at bind time.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.CssTextView;

public class BalanceActivity_ViewBinding implements Unbinder {
  public BalanceActivity target;

  public BalanceActivity_ViewBinding(BalanceActivity target, View source) {
    this.target = target;

    target.tv_withdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'tv_withdraw'", TextView.class);
    // The balance must be a CssTextView in the layout, matching the field's type.
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", CssTextView.class);
    target.rl_detail = Utils.findRequiredViewAsType(source, R.id.rl_detail, "field 'rl_detail'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BalanceActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_withdraw = null;
    target.tv_balance = null;
    target.rl_detail = null;
  }
}
