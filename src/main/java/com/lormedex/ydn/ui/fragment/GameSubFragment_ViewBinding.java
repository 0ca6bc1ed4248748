/*
 * Binds the recycler view, refresh layout and status layout of a GameSubFragment from its inflated
 * root, and clears them again on unbind. The target field marks whether the bindings are live.
 */
package com.lormedex.ydn.ui.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.StatusLayout;

import butterknife.internal.Utils;

public class GameSubFragment_ViewBinding implements Unbinder {
    public GameSubFragment target;

    /**
     * Each lookup throws if its id is missing or has a different view type, so the root must be
     * the fragment's inflated layout.
     */
    public GameSubFragment_ViewBinding(GameSubFragment gameSubFragment, View view) {
        this.target = gameSubFragment;
        gameSubFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", WrapRecyclerView.class);
        gameSubFragment.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        gameSubFragment.statusLayout = Utils.findRequiredViewAsType(view, R.id.statusLayout, "field 'statusLayout'", StatusLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        GameSubFragment gameSubFragment = this.target;
        // Target is nulled before the fields, so a repeated unbind reaches the exception instead
        // of clearing twice.
        if (gameSubFragment != null) {
            this.target = null;
            gameSubFragment.recyclerView = null;
            gameSubFragment.mRefreshLayout = null;
            gameSubFragment.statusLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
