/*
 * Binds BlindBoxActivity's title bar, text view and two recycler lists from the given root view,
 * and nulls them on unbind. The title bar must be bound before initData sets its listener. Each
 * lookup is required, so a missing or wrongly typed view fails at bind time, and a second unbind
 * throws because the target is already cleared.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.titlbar.TitleBar;

import butterknife.internal.Utils;

public class BlindBoxActivity_ViewBinding implements Unbinder {
  public BlindBoxActivity target;

  public BlindBoxActivity_ViewBinding(BlindBoxActivity target, View view) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(view, 2131231799, "field 'titleBar'", TitleBar.class);
    target.tv_view = Utils.findRequiredViewAsType(view, R.id.tv_view, "field 'tv_view'", TextView.class);
    target.rv_blind_menu = Utils.findRequiredViewAsType(view, R.id.rv_blind_menu, "field 'rv_blind_menu'", WrapRecyclerView.class);
    target.rv_blind_box = Utils.findRequiredViewAsType(view, R.id.rv_blind_box, "field 'rv_blind_box'", WrapRecyclerView.class);
  }

  @Override
  public void unbind() {
    BlindBoxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tv_view = null;
    target.rv_blind_menu = null;
    target.rv_blind_box = null;
  }
}
