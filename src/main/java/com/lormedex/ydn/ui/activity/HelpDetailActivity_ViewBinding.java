/*
 * Assigns HelpDetailActivity's text view and title bar from the layout by id and clears both in
 * unbind(). A missing or mistyped view makes the lookup fail.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.titlbar.TitleBar;

public class HelpDetailActivity_ViewBinding implements Unbinder {
    public HelpDetailActivity target;

    public HelpDetailActivity_ViewBinding(HelpDetailActivity target, View source) {
        this.target = target;

        target.tv_web = Utils.findRequiredViewAsType(source, R.id.nsv_dynamic_info,  "field 'tv_web'", TextView.class);
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titleBar_help,  "field 'titlebar'", TitleBar.class);
    }

    @Override
    public void unbind() {
        HelpDetailActivity target = this.target;
        // The first unbind nulls target, so any later call throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_web = null;
        target.titlebar = null;
    }
}
