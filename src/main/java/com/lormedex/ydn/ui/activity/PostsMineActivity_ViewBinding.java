/*
 * Binds the list, refresh layout and status layout of PostsMineActivity from an inflated view tree
 * into the activity's fields, and clears those fields again on unbind.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.StatusLayout;

import butterknife.internal.Utils;

public class PostsMineActivity_ViewBinding implements Unbinder {
    public PostsMineActivity target;

    /**
     * Finds each view by its ID under source and casts it to the field's type. A missing or
     * mismatched view fails here rather than later.
     */
    public PostsMineActivity_ViewBinding(PostsMineActivity target, View source) {
        this.target = target;

        target.rv_circle = Utils.findRequiredViewAsType(source, R.id.rv_circle, "field 'rv_circle'", WrapRecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
    }

    @Override
    public void unbind() {
        PostsMineActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        // Dropping the target first marks the binding as cleared, which the check above relies on.
        this.target = null;

        target.rv_circle = null;
        target.mRefreshLayout = null;
        target.statusLayout = null;
    }
}
