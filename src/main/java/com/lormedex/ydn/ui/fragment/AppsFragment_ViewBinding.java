/*
 * Binds the four views of AppsFragment to its fields by id and clears them again. Each lookup
 * fails when the view is missing or has another type.
 */
package com.lormedex.ydn.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.widget.layout.NoScrollViewPager;
import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.tablayout.DslTabLayout;

public class AppsFragment_ViewBinding implements Unbinder {
  public AppsFragment target;

  public AppsFragment_ViewBinding(AppsFragment target, View source) {
    this.target = target;

    target.tab_layout_inside = Utils.findRequiredViewAsType(source, R.id.tab_layout_inside, "field 'tab_layout_inside'", DslTabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", NoScrollViewPager.class);
    target.rl_download = Utils.findRequiredViewAsType(source, R.id.rl_download, "field 'rl_download'", RelativeLayout.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AppsFragment target = this.target;
    // The first unbind nulls target, so any second call throws IllegalStateException instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout_inside = null;
    target.view_pager = null;
    target.rl_download = null;
    target.ll_search = null;
  }
}
