/*
 * Binder for AboutUsActivity: the constructor looks up the two required views in source and writes
 * them into the activity's public fields. unbind() nulls those fields and its own target so the
 * views are no longer held once the screen is done.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormedex.ydn.R;

/**
 * Binds AboutUsActivity's version text and update row; unbind() clears them.
 */
public class AboutUsActivity_ViewBinding implements Unbinder {
    public AboutUsActivity target;

    public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
        this.target = target;

        target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
        target.rl_update = Utils.findRequiredViewAsType(source, R.id.rl_update, "field 'rl_update'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AboutUsActivity target = this.target;
        // target is cleared on the first call, so a second unbind() throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_version = null;
        target.rl_update = null;
    }
}
