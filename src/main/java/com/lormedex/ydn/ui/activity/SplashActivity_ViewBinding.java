/*
 * Binds SplashActivity's banner, ad container and skip text to their layout views by id, and
 * raises an error through ButterKnife if any view is absent or of another type. unbind nulls them
 * again and throws if called a second time.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.lormedex.ydn.R;

public class SplashActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind, which is how a second unbind is rejected.
     */
    public SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.fl_container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
        target.tv_jump = Utils.findRequiredViewAsType(source, R.id.tv_jump, "field 'tv_jump'", TextView.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind call fails fast.
        this.target = null;

        target.banner = null;
        target.fl_container = null;
        target.tv_jump = null;
    }
}
