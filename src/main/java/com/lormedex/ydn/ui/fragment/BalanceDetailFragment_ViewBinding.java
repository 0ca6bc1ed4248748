/*
 * Binds BalanceDetailFragment's single list view by id in the constructor. unbind nulls that field
 * and the stored target, and throws if it is called again.
 */
package com.lormedex.ydn.ui.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;

import butterknife.internal.Utils;

public class BalanceDetailFragment_ViewBinding implements Unbinder {
    public BalanceDetailFragment target;

    public BalanceDetailFragment_ViewBinding(BalanceDetailFragment target, View source) {
        this.target = target;

        target.rv_balance = Utils.findRequiredViewAsType(source, R.id.rv_balance, "field 'rv_balance'", WrapRecyclerView.class);
    }

    @Override
    public void unbind() {
        BalanceDetailFragment target = this.target;
        // Clearing target right after this check makes unbind work only once.
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
        this.target = null;

        target.rv_balance = null;
    }
}
