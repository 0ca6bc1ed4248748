/*
 * Binds the tab layout and the pager of OrderActivity by the same ids as its @BindView fields, and
 * unbind() clears both. A second unbind() throws, because the first call nulls the target
 * reference.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.widget.layout.NoScrollViewPager;
import com.lormedex.ydn.widget.tablayout.DslTabLayout;

public class OrderActivity_ViewBinding implements Unbinder {
  public OrderActivity target;

  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    this.target = target;

    // Throws if source has no view at this id or the view there is not a DslTabLayout.
    target.tab_layout_inside = Utils.findRequiredViewAsType(source, 2131231754, "field 'tab_layout_inside'", DslTabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, 2131232188, "field 'view_pager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout_inside = null;
    target.view_pager = null;
  }
}
