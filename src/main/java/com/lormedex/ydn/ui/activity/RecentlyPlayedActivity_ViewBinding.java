/*
 * Binds the grid, refresh layout and status layout of RecentlyPlayedActivity from an inflated view
 * tree into its fields, and nulls them again on unbind.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.StatusLayout;

import butterknife.internal.Utils;

public class RecentlyPlayedActivity_ViewBinding implements Unbinder {
    public RecentlyPlayedActivity target;

    /**
     * Finds each view by its ID under source and casts it to the field's type. A view that is
     * missing or of another type makes the lookup fail here.
     */
    public RecentlyPlayedActivity_ViewBinding(RecentlyPlayedActivity target, View source) {
        this.target = target;

        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", WrapRecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
    }

    @Override
    public void unbind() {
        RecentlyPlayedActivity target = this.target;
        // A binding can be cleared only once. A repeat call throws.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        // The target's fields are nulled after this.target is dropped, leaving the activity with
        // no view references.
        target.recycleview = null;
        target.mRefreshLayout = null;
        target.statusLayout = null;
    }
}
