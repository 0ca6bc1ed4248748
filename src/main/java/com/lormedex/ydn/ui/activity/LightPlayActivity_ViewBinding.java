/*
 * Binder for LightPlayActivity: the constructor finds the required FrameLayout in source and
 * stores it in lightPlayView, and unbind() nulls it along with target.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormedex.ydn.R;

/**
 * Binds the frame LightPlayActivity hosts the SDK's view in; unbind() clears it.
 */
public class LightPlayActivity_ViewBinding implements Unbinder {
    public LightPlayActivity target;

    public LightPlayActivity_ViewBinding(LightPlayActivity target, View source) {
        this.target = target;

        target.lightPlayView = Utils.findRequiredViewAsType(source, R.id.light_play_view, "field 'lightPlayView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        LightPlayActivity target = this.target;
        // A second unbind() throws, since target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lightPlayView = null;
    }
}
