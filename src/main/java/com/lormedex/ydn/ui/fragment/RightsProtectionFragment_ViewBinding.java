/*
 * Binds RightsProtectionFragment's three view fields to the views found under the given root and
 * clears them again on unbind. Each binding object serves one target and allows a single unbind.
 */
package com.lormedex.ydn.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;

import butterknife.internal.Utils;

public class RightsProtectionFragment_ViewBinding implements Unbinder {
    public RightsProtectionFragment target;

    public RightsProtectionFragment_ViewBinding(RightsProtectionFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout lacks the id or holds a different view type,
        // so all three ids must exist in the inflated layout.
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", WrapRecyclerView.class);
        target.ll_no_order = Utils.findRequiredViewAsType(source, R.id.ll_no_order, "field 'll_no_order'", LinearLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        RightsProtectionFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes a repeated unbind fail with
        // IllegalStateException instead of running again.
        this.target = null;

        target.recycleview = null;
        target.ll_no_order = null;
        target.mRefreshLayout = null;
    }
}
