/*
 * Binds the activity's annotated view fields to views in a given root and clears them again. The
 * constructor finds each required view by id and assigns it to the matching public field.
 * Utils.findRequiredViewAsType throws when a view is missing or has the wrong type, and the field
 * description passed to it is used in that error. unbind sets every bound field back to null.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.base.R;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.widget.CssTextView;
import com.lormedex.ydn.widget.titlbar.TitleBar;

import butterknife.internal.Utils;

public class FreeAreaActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind. The null value is how a second unbind call is
     * detected.
     */
    public FreeAreaActivity target;

    public FreeAreaActivity_ViewBinding(FreeAreaActivity target, View source) {
        this.target = target;

        target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", CssTextView.class);
        target.tv_diamond = Utils.findRequiredViewAsType(source, R.id.tv_diamond, "field 'tv_diamond'", CssTextView.class);
        target.tv_vip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tv_vip'", CssTextView.class);
        target.tv_connect = Utils.findRequiredViewAsType(source, R.id.tv_connect, "field 'tv_connect'", TextView.class);
        target.tv_refresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tv_refresh'", CssTextView.class);
        target.rv_task = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'rv_task'", WrapRecyclerView.class);
        target.ll_download = Utils.findRequiredViewAsType(source, R.id.ll_download, "field 'll_download'", LinearLayout.class);
        target.tv_downtask_tips = Utils.findRequiredViewAsType(source, R.id.tv_downtask_tips, "field 'tv_downtask_tips'", CssTextView.class);
        target.rv_down = Utils.findRequiredViewAsType(source, R.id.rv_down, "field 'rv_down'", WrapRecyclerView.class);
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        target.LuckState_text = Utils.findRequiredViewAsType(source, R.id.LuckState_text, "field 'LuckState_text'", TextView.class);
        target.LuckState = Utils.findRequiredViewAsType(source, R.id.LuckState, "field 'LuckState'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FreeAreaActivity target = this.target;
        // Only one unbind is allowed: the first clears target, and any later call fails here
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_coin = null;
        target.tv_diamond = null;
        target.tv_vip = null;
        target.tv_connect = null;
        target.tv_refresh = null;
        target.rv_task = null;
        target.ll_download = null;
        target.tv_downtask_tips = null;
        target.rv_down = null;
        target.titlebar = null;
        target.LuckState_text = null;
        target.LuckState = null;
    }
}
