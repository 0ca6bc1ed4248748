/*
 * Fills EasyPlayActivity's remote desktop view, keymapper view, two keyboard views and three
 * control views from the inflated layout, and nulls those fields in unbind. findRequiredViewAsType
 * throws when an id is absent or the view is of another class, so all seven views must be in the
 * layout. unbind may run only once: it clears target first, so a repeated call hits the null check
 * and throws.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galririx.cloudgamesdk.view.RemoteDesktopView;
import com.galririx.cloudgamesdk.view.keyboard.WindowKeyboardView;
import com.galririx.cloudgamesdk.view.tincorekeymapper.KeymapperView;
import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.createView.ConfigControlView;
import com.lormedex.ydn.widget.createView.KeyBoardView;
import com.lormedex.ydn.widget.createView.LeftControlView;
import com.lormedex.ydn.widget.createView.RightControlView;

public class EasyPlayActivity_ViewBinding implements Unbinder {
    public EasyPlayActivity target;

    public EasyPlayActivity_ViewBinding(EasyPlayActivity target, View source) {
        this.target = target;

        target.remoteView = Utils.findRequiredViewAsType(source, R.id.remoteView, "field 'remoteView'", RemoteDesktopView.class);
        target.virtualHandleMapper = Utils.findRequiredViewAsType(source, R.id.virtual_handle_mapper, "field 'virtualHandleMapper'", KeymapperView.class);
        target.pcSoftKeyboard = Utils.findRequiredViewAsType(source, R.id.pc_softKeyboard, "field 'pcSoftKeyboard'", WindowKeyboardView.class);
        target.androidKeyboard = Utils.findRequiredViewAsType(source, R.id.android_keyboard, "field 'androidKeyboard'", KeyBoardView.class);
        target.cv_left = Utils.findRequiredViewAsType(source, R.id.cv_left, "field 'cv_left'", LeftControlView.class);
        target.cv_right = Utils.findRequiredViewAsType(source, R.id.cv_right, "field 'cv_right'", RightControlView.class);
        target.cv_config = Utils.findRequiredViewAsType(source, R.id.cv_config, "field 'cv_config'", ConfigControlView.class);

    }

    @Override
    public void unbind() {
        EasyPlayActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // Nulling the fields drops the activity's references to these views, so they are not held
        // after unbind.
        target.remoteView = null;
        target.virtualHandleMapper = null;
        target.pcSoftKeyboard = null;
        target.androidKeyboard = null;
        target.cv_left=null;
        target.cv_right=null;
        target.cv_config=null;

    }
}
