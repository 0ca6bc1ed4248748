/*
 * Binds the list, refresh layout and status layout of RankHotActivity from an inflated view tree
 * into its fields, and clears them on unbind.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.StatusLayout;

import butterknife.internal.Utils;

public class RankHotActivity_ViewBinding implements Unbinder {
    public RankHotActivity target;

    /**
     * Finds each view by its ID under source and casts it to the field's type. The list view is
     * looked up by a raw integer ID, the same one given in its BindView annotation.
     */
    public RankHotActivity_ViewBinding(RankHotActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, 2131231611, "field 'recyclerView'", WrapRecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
    }

    @Override
    public void unbind() {
        RankHotActivity target = this.target;
        // Guards against unbinding twice. The second call throws.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        // The activity's view references are nulled once the binding is cleared.
        target.recyclerView = null;
        target.mRefreshLayout = null;
        target.statusLayout = null;
    }
}
