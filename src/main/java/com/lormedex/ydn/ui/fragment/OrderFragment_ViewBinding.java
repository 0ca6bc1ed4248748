/*
 * Binds OrderFragment's three views by id into its public fields, and unbind clears them; a second
 * unbind call throws IllegalStateException.
 */
package com.lormedex.ydn.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.widget.layout.WrapRecyclerView;

import butterknife.internal.Utils;

public class OrderFragment_ViewBinding implements Unbinder {
    public OrderFragment target;

    public OrderFragment_ViewBinding(OrderFragment target, View source) {
        this.target = target;

        target.recycleview = Utils.findRequiredViewAsType(source, 2131231510, "field 'recycleview'", WrapRecyclerView.class);
        target.ll_no_order = Utils.findRequiredViewAsType(source, 2131231289, "field 'll_no_order'", LinearLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, 2131231725, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        OrderFragment target = this.target;
        // target is cleared before the fields, so a repeat call finds it null and throws instead
        // of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleview = null;
        target.ll_no_order = null;
        target.mRefreshLayout = null;
    }
}
