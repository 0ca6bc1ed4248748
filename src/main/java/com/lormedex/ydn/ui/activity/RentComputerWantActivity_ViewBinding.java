/*
 * Binds the four views of RentComputerWantActivity. The constructor looks up each required view in
 * source and stores it on target, and unbind drops the target and sets those fields back to null.
 * Butter Knife's findRequiredViewAsType throws when a view is absent or of another type, so a
 * layout mismatch fails at bind time.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.titlbar.TitleBar;

import butterknife.internal.Utils;

public class RentComputerWantActivity_ViewBinding implements Unbinder {
    public RentComputerWantActivity target;

    public RentComputerWantActivity_ViewBinding(RentComputerWantActivity target, View source) {
        this.target = target;

        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
        target.rv_item = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rv_item'", WrapRecyclerView.class);
        // Uses the same literal id as the @BindView on mRefreshLayout, so the two must change
        // together.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, 2131231725, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        RentComputerWantActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.iv_add = null;
        target.rv_item = null;
        target.mRefreshLayout = null;
    }
}
