/*
 * Binds TestActivity's on-screen keyboard, key mapper and remote desktop view by id. unbind clears
 * these fields once and throws on a repeated call.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galririx.cloudgamesdk.view.RemoteDesktopView;
import com.galririx.cloudgamesdk.view.keyboard.WindowKeyboardView;
import com.galririx.cloudgamesdk.view.tincorekeymapper.KeymapperView;
import com.lormedex.ydn.R;

public class TestActivity_ViewBinding implements Unbinder {

    public TestActivity target;

    public TestActivity_ViewBinding(TestActivity target, View source) {
        this.target = target;

        // The quoted names only label the error ButterKnife raises when a view is absent or of
        // another type.
        target.androidKeyboard = Utils.findRequiredViewAsType(source, R.id.android_Keyboard, "field 'androidKeyboard'", WindowKeyboardView.class);
        target.virtualHandleMapper = Utils.findRequiredViewAsType(source, R.id.virtual_handle_mapper, "field 'virtualHandleMapper'", KeymapperView.class);
        target.remoteView = Utils.findRequiredViewAsType(source, R.id.remote_view, "field 'remoteView'", RemoteDesktopView.class);

    }

    @Override
    public void unbind() {
        TestActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a second unbind sees null and throws.
        this.target = null;

        target.androidKeyboard = null;
        target.virtualHandleMapper = null;
        target.remoteView = null;
    }
}
