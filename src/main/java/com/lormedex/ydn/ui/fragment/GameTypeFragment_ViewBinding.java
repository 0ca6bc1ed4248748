/*
 * Binds the two recycler views and the refresh layout of a GameTypeFragment from its inflated
 * root, and clears them on unbind. The target field is null once the bindings are cleared.
 */
package com.lormedex.ydn.ui.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;

import butterknife.internal.Utils;

public class GameTypeFragment_ViewBinding implements Unbinder {
    public GameTypeFragment target;

    /**
     * Each lookup throws if its id is absent or has a different view type, so the root must be the
     * inflated layout.
     */
    public GameTypeFragment_ViewBinding(GameTypeFragment gameTypeFragment, View view) {
        this.target = gameTypeFragment;
        gameTypeFragment.rv_item = Utils.findRequiredViewAsType(view, R.id.rv_item, "field 'rv_item'", WrapRecyclerView.class);
        gameTypeFragment.rv_sub = Utils.findRequiredViewAsType(view, R.id.rv_sub, "field 'rv_sub'", WrapRecyclerView.class);
        gameTypeFragment.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        GameTypeFragment gameTypeFragment = this.target;
        // Target is nulled first, so a second unbind call reaches the exception below.
        if (gameTypeFragment != null) {
            this.target = null;
            gameTypeFragment.rv_item = null;
            gameTypeFragment.rv_sub = null;
            gameTypeFragment.mRefreshLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
