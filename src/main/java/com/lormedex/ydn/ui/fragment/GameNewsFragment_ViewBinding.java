/*
 * Connects the five annotated view fields of GameNewsFragment to views found by id in the inflated
 * layout, failing if one is missing or has the wrong type. unbind clears the target and then nulls
 * every field, so calling it a second time throws IllegalStateException.
 */
package com.lormedex.ydn.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.widget.layout.WrapRecyclerView;
import com.youth.banner.Banner;
import com.lormedex.ydn.R;

import butterknife.internal.Utils;

public class GameNewsFragment_ViewBinding implements Unbinder {
    public GameNewsFragment target;

    public GameNewsFragment_ViewBinding(GameNewsFragment target, View source) {
        this.target = target;

        // The quoted field name is used only in the error message when the lookup fails.
        target.banner_view = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'banner_view'", Banner.class);
        target.rv_hot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rv_hot'", WrapRecyclerView.class);
        target.rv_all = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rv_all'", WrapRecyclerView.class);
        target.tv_more_all = Utils.findRequiredViewAsType(source, R.id.tv_more_all, "field 'tv_more_all'", TextView.class);
        target.tv_more_hot = Utils.findRequiredViewAsType(source, R.id.tv_more_hot, "field 'tv_more_hot'", TextView.class);
    }

    @Override
    public void unbind() {
        GameNewsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind hit the check above.
        this.target = null;

        target.banner_view = null;
        target.rv_hot = null;
        target.rv_all = null;
        target.tv_more_all = null;
        target.tv_more_hot = null;
    }
}
