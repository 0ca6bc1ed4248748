/*
 * Binds LeaseOrderActivity's two view fields from a root view by id and clears them on unbind.
 * unbind may run only once; it nulls its target reference, so a second call throws
 * IllegalStateException.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;

import butterknife.Unbinder;

import com.widget.layout.NoScrollViewPager;
import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.tablayout.DslTabLayout;

import butterknife.internal.Utils;

public class LeaseOrderActivity_ViewBinding implements Unbinder {
    public LeaseOrderActivity target;

    public LeaseOrderActivity_ViewBinding(LeaseOrderActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type, so
        // binding fails fast.
        target.tab_layout_inside = Utils.findRequiredViewAsType(source, R.id.tab_layout_inside, "field 'tab_layout_inside'", DslTabLayout.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        LeaseOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the already-cleared check.
        this.target = null;

        target.tab_layout_inside = null;
        target.view_pager = null;
    }
}
