/*
 * Fills the fragment's tab layout and view pager fields with views looked up by id in the inflated
 * root, and clears them again on unbind. findRequiredViewAsType fails when a view is missing or
 * has the wrong type.
 */
package com.lormedex.ydn.ui.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.widget.layout.NoScrollViewPager;
import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.tablayout.DslTabLayout;

import butterknife.internal.Utils;

public class AllGameFragment_ViewBinding implements Unbinder {
  public AllGameFragment target;

  public AllGameFragment_ViewBinding(AllGameFragment target, View source) {
    this.target = target;

    target.tab_layout_inside = Utils.findRequiredViewAsType(source, R.id.tab_layout_inside, "field 'tab_layout_inside'", DslTabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    AllGameFragment target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout_inside = null;
    target.view_pager = null;
  }
}
