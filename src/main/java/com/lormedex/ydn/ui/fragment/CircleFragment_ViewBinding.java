/*
 * Each lookup goes through ButterKnife's findRequiredViewAsType, which fails at bind time if an id
 * is missing or has the wrong view type.
 */
package com.lormedex.ydn.ui.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.StatusLayout;

import butterknife.internal.Utils;

/**
 * Fills CircleFragment's list, refresh layout and status layout from the inflated view. unbind() drops
 * those references.
 */
public class CircleFragment_ViewBinding extends Object implements Unbinder {
    /**
     * Set to null by unbind(), which marks the bindings as cleared.
     */
    public CircleFragment target;

    public CircleFragment_ViewBinding(CircleFragment target, View source) {
        this.target = target;

        target.rv_circle = Utils.findRequiredViewAsType(source, R.id.rv_circle, "field 'rv_circle'", WrapRecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
    }

    @Override
    public void unbind() {
        CircleFragment target = this.target;
        // unbind() may run only once. A second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_circle = null;
        target.mRefreshLayout = null;
        target.statusLayout = null;
    }
}
