/*
 * Binds the views of a CircleActivity layout to that activity's public fields and later releases
 * them. The constructor looks up each view by resource id under the given root view and assigns it
 * to the matching field. unbind() nulls those same fields and the target, and it may succeed only
 * once per binding.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.widget.layout.NoScrollViewPager;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.widget.tablayout.DslTabLayout;

import butterknife.internal.Utils;

public class CircleActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(); a null value marks the binding as already
     * released.
     */
    public CircleActivity target;

    /**
     * Each lookup requires a view with that id that is an instance of the given class, so a layout
     * that lacks one fails here when the binding is built rather than later. The quoted string
     * names the field in that failure message.
     */
    public CircleActivity_ViewBinding(CircleActivity circleActivity, View view) {
        this.target = circleActivity;
        circleActivity.tab_layout_inside = Utils.findRequiredViewAsType(view, 2131231754, "field 'tab_layout_inside'", DslTabLayout.class);
        circleActivity.view_pager = Utils.findRequiredViewAsType(view, 2131232188, "field 'view_pager'", NoScrollViewPager.class);
        circleActivity.rl_back = Utils.findRequiredViewAsType(view, 2131231530, "field 'rl_back'", RelativeLayout.class);
        circleActivity.rl_funnel = Utils.findRequiredViewAsType(view, 2131231550, "field 'rl_funnel'", RelativeLayout.class);
        circleActivity.iv_image = Utils.findRequiredViewAsType(view, 2131231171, "field 'iv_image'", ImageView.class);
        circleActivity.tv_name = Utils.findRequiredViewAsType(view, 2131232004, "field 'tv_name'", TextView.class);
        // looked up so that a missing view fails here, but not kept
        WrapRecyclerView rvTags = Utils.findRequiredViewAsType(view, 2131231657, "field 'rv_tags'", WrapRecyclerView.class);
        circleActivity.tv_type = Utils.findRequiredViewAsType(view, 2131232107, "field 'tv_type'", TextView.class);
        circleActivity.tv_focus = Utils.findRequiredViewAsType(view, 2131231939, "field 'tv_focus'", TextView.class);
        circleActivity.tv_open = Utils.findRequiredViewAsType(view, 2131232012, "field 'tv_open'", TextView.class);
        circleActivity.iv_add = Utils.findRequiredViewAsType(view, 2131231126, "field 'iv_add'", ImageView.class);
    }

    @Override
    public void unbind() {
        CircleActivity circleActivity = this.target;
        // A second call finds target already null and throws instead of clearing the fields again.
        if (circleActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // rv_tags is not cleared here because it was never stored on the activity.
        this.target = null;
        circleActivity.tab_layout_inside = null;
        circleActivity.view_pager = null;
        circleActivity.rl_back = null;
        circleActivity.rl_funnel = null;
        circleActivity.iv_image = null;
        circleActivity.tv_name = null;
        circleActivity.tv_type = null;
        circleActivity.tv_focus = null;
        circleActivity.tv_open = null;
        circleActivity.iv_add = null;
    }
}
