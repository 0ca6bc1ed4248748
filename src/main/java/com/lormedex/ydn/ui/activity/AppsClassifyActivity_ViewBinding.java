/*
 * Attaches the title bar, tab strip and pager of the subcategory screen to the activity's fields,
 * and releases them in unbind. The lookups fail at once if an id is missing or has another type.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.widget.layout.NoScrollViewPager;
import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.tablayout.DslTabLayout;
import com.lormedex.ydn.widget.titlbar.TitleBar;

public class AppsClassifyActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  public AppsClassifyActivity target;

  public AppsClassifyActivity_ViewBinding(AppsClassifyActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.tab_layout_inside = Utils.findRequiredViewAsType(source, R.id.tab_layout_inside, "field 'tab_layout_inside'", DslTabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    AppsClassifyActivity target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tab_layout_inside = null;
    target.view_pager = null;
  }
}
