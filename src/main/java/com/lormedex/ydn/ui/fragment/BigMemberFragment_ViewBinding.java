package com.lormedex.ydn.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;

import butterknife.internal.Utils;

/**
 * Fills BigMemberFragment's three view fields from the inflated layout. unbind() releases them again.
 */
public class BigMemberFragment_ViewBinding extends Object implements Unbinder {
    public BigMemberFragment target;

    public BigMemberFragment_ViewBinding(BigMemberFragment target, View source) {
        this.target = target;

        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", WrapRecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.rl_open_vip = Utils.findRequiredViewAsType(source, R.id.rl_open_vip, "field 'rl_open_vip'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        BigMemberFragment target = this.target;
        // unbind() may run only once. A second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleview = null;
        target.mRefreshLayout = null;
        target.rl_open_vip = null;
    }
}
