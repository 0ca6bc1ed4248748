/*
 * Binder for AllGameActivity: the constructor finds the tab layout and the non-swipeable pager in
 * source by id and writes them into the activity's public fields. unbind() clears those fields and
 * its own target; each binder instance can unbind only once.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.widget.layout.NoScrollViewPager;
import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.tablayout.DslTabLayout;

/**
 * Binds AllGameActivity's tab layout and pager; unbind() clears them.
 */
public class AllGameActivity_ViewBinding implements Unbinder {
    public AllGameActivity target;

    public AllGameActivity_ViewBinding(AllGameActivity target, View source) {
        this.target = target;

        target.tab_layout_inside = Utils.findRequiredViewAsType(source, R.id.tab_layout_inside, "field 'tab_layout_inside'", DslTabLayout.class);
        // Throws if the layout lacks view_pager or that view is not a NoScrollViewPager.
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        AllGameActivity target = this.target;
        // A second unbind() throws, since the first call has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab_layout_inside = null;
        target.view_pager = null;
    }
}
