/*
 * Connects HomeFragment's four view fields to the views inside an inflated layout and later clears
 * them. The constructor looks each one up by id and fails at once if a view is missing or has the
 * wrong type. unbind nulls the fields and may run only once: a second call finds target already
 * null and throws.
 */
package com.lormedex.ydn.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.R;
import com.widget.layout.NoScrollViewPager;
import com.lormedex.ydn.widget.tablayout.DslTabLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.tab_layout_inside = Utils.findRequiredViewAsType(source, R.id.tab_layout_inside, "field 'tab_layout_inside'", DslTabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", NoScrollViewPager.class);
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout_inside = null;
    target.view_pager = null;
    target.rl_search = null;
    target.iv_search = null;
  }
}
