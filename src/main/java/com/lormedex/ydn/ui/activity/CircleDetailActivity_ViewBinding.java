/*
 * Assigns the six views of CircleDetailActivity's layout to its fields and releases them again in
 * unbind(). Each lookup requires a view of the stated class, so a missing id or a wrong view type
 * fails as soon as the binding is created.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lormedex.ydn.widget.LastLineSpaceTextView;

import butterknife.internal.Utils;

public class CircleDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind(); null afterwards means the fields have already been
     * released.
     */
    public CircleDetailActivity target;

    public CircleDetailActivity_ViewBinding(CircleDetailActivity circleDetailActivity, View view) {
        this.target = circleDetailActivity;
        circleDetailActivity.mRefreshLayout = Utils.findRequiredViewAsType(view, 2131231725, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        circleDetailActivity.rl_back = Utils.findRequiredViewAsType(view, 2131231530, "field 'rl_back'", RelativeLayout.class);
        circleDetailActivity.iv_head = Utils.findRequiredViewAsType(view, 2131231168, "field 'iv_head'", ImageView.class);
        circleDetailActivity.tv_user_name = Utils.findRequiredViewAsType(view, 2131232122, "field 'tv_user_name'", TextView.class);
        circleDetailActivity.tv_time_addr = Utils.findRequiredViewAsType(view, 2131232100, "field 'tv_time_addr'", TextView.class);
        circleDetailActivity.tv_introduction = Utils.findRequiredViewAsType(view, 2131231961, "field 'tv_introduction'", LastLineSpaceTextView.class);
    }

    @Override
    public void unbind() {
        CircleDetailActivity circleDetailActivity = this.target;
        // Calling unbind() a second time throws, because the first call already cleared target.
        if (circleDetailActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Once the fields are nulled, the activity's callbacks see a null mRefreshLayout and skip
        // their layout calls.
        this.target = null;
        circleDetailActivity.mRefreshLayout = null;
        circleDetailActivity.rl_back = null;
        circleDetailActivity.iv_head = null;
        circleDetailActivity.tv_user_name = null;
        circleDetailActivity.tv_time_addr = null;
        circleDetailActivity.tv_introduction = null;
    }
}
