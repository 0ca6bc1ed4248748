/*
 * Fills HelpActivity's list, refresh layout and status layout fields from the inflated layout by
 * id, and clears them in unbind(). Each lookup fails when the id is missing or the view has
 * another type. After unbind() the activity's fields are null.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.StatusLayout;

public class HelpActivity_ViewBinding implements Unbinder {
    public HelpActivity target;

    public HelpActivity_ViewBinding(HelpActivity target, View source) {
        this.target = target;

        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycle_view_help, "field 'recycleview'", WrapRecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_help, "field 'mRefreshLayout'", SmartRefreshLayout.class);

        target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
    }

    @Override
    public void unbind() {
        HelpActivity target = this.target;
        // The first unbind nulls target, so later calls throw instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleview = null;
        target.mRefreshLayout = null;

        target.statusLayout = null;
    }
}
