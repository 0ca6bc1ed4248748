/*
 * Binds StoreFragment's tab layout, pager and search-box fields to views under the given root, and
 * nulls them on unbind so the fragment drops its view references.
 */
package com.lormedex.ydn.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.widget.layout.NoScrollViewPager;
import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.tablayout.DslTabLayout;

import butterknife.internal.Utils;

public class StoreFragment_ViewBinding implements Unbinder {
    public StoreFragment target;

    public StoreFragment_ViewBinding(StoreFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type.
        target.tab_layout_inside = Utils.findRequiredViewAsType(source, R.id.tab_layout_inside, "field 'tab_layout_inside'", DslTabLayout.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", NoScrollViewPager.class);
        target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        StoreFragment target = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tab_layout_inside = null;
        target.view_pager = null;
        target.rl_search = null;
    }
}
