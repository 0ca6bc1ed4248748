/*
 * Copies the title bar, tab layout and pager of VipCenterActivity from the inflated layout into
 * its fields, and nulls them on unbind. findRequiredViewAsType throws when an id is absent or the
 * view has another type.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.widget.layout.NoScrollViewPager;
import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.tablayout.DslTabLayout;
import com.lormedex.ydn.widget.titlbar.TitleBar;

public class VipCenterActivity_ViewBinding implements Unbinder {

  public VipCenterActivity activity;

  public VipCenterActivity_ViewBinding(VipCenterActivity target, View source) {
    this.activity = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.tab_layout_inside = Utils.findRequiredViewAsType(source, R.id.tab_layout_inside, "field 'tab_layout_inside'", DslTabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    VipCenterActivity target = this.activity;
    // Unbinding is allowed only once. After the first call activity is null, and a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.titlebar = null;
    target.tab_layout_inside = null;
    target.view_pager = null;
  }
}
