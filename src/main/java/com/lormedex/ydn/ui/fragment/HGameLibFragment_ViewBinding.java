/*
 * Binds the tab layout and pager of HGameLibFragment by id. Each lookup fails with the field name
 * if the view is missing or of another type. unbind clears both fields once and throws if it is
 * called again.
 */
package com.lormedex.ydn.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.widget.layout.NoScrollViewPager;
import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.tablayout.DslTabLayout;

public class HGameLibFragment_ViewBinding implements Unbinder {
  public HGameLibFragment target;

  public HGameLibFragment_ViewBinding(HGameLibFragment target, View source) {
    this.target = target;

    target.tab_layout_inside = Utils.findRequiredViewAsType(source, R.id.tab_layout_inside, "field 'tab_layout_inside'", DslTabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    HGameLibFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout_inside = null;
    target.view_pager = null;
  }
}
