/*
 * Assigns the six views of CloudGameDetailActivity's layout to its fields and releases them in
 * unbind(). Each lookup requires a view of the stated class, so a layout missing one of these ids
 * fails when the binding is constructed.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.widget.layout.NoScrollViewPager;
import com.lormedex.ydn.widget.tablayout.DslTabLayout;

import butterknife.internal.Utils;

public class CloudGameDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind() and is null afterwards, which marks the binding as already
     * released.
     */
    public CloudGameDetailActivity target;

    public CloudGameDetailActivity_ViewBinding(CloudGameDetailActivity cloudGameDetailActivity, View view) {
        this.target = cloudGameDetailActivity;
        cloudGameDetailActivity.rl_back = Utils.findRequiredViewAsType(view, 2131231530, "field 'rl_back'", RelativeLayout.class);
        cloudGameDetailActivity.rl_collect = Utils.findRequiredViewAsType(view, 2131231540, "field 'rl_collect'", RelativeLayout.class);
        cloudGameDetailActivity.iv_collect = Utils.findRequiredViewAsType(view, 2131231146, "field 'iv_collect'", ImageView.class);
        cloudGameDetailActivity.rl_share = Utils.findRequiredViewAsType(view, 2131231589, "field 'rl_share'", RelativeLayout.class);
        cloudGameDetailActivity.tab_layout_inside = Utils.findRequiredViewAsType(view, 2131231754, "field 'tab_layout_inside'", DslTabLayout.class);
        cloudGameDetailActivity.view_pager = Utils.findRequiredViewAsType(view, 2131232188, "field 'view_pager'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        CloudGameDetailActivity cloudGameDetailActivity = this.target;
        // A second unbind() throws, because the first call already cleared target.
        if (cloudGameDetailActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so an unbind() that ends part-way cannot be
        // repeated.
        this.target = null;
        cloudGameDetailActivity.rl_back = null;
        cloudGameDetailActivity.rl_collect = null;
        cloudGameDetailActivity.iv_collect = null;
        cloudGameDetailActivity.rl_share = null;
        cloudGameDetailActivity.tab_layout_inside = null;
        cloudGameDetailActivity.view_pager = null;
    }
}
