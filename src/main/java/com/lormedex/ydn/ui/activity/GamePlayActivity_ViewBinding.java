/*
 * Connects GamePlayActivity to its layout. The constructor looks up ten views by id and assigns
 * them to the activity's fields: the remote desktop view, the keymapper, the two keyboards, the
 * control and outfit views, three styled control panels and a control image. unbind() releases the
 * same ten fields and drops the stored target, so it must follow the constructor and can run only
 * once. Each lookup goes through findRequiredViewAsType, which fails with the quoted field name
 * when the id is absent or the view has another type.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galririx.cloudgamesdk.view.RemoteDesktopView;
import com.galririx.cloudgamesdk.view.keyboard.WindowKeyboardView;
import com.galririx.cloudgamesdk.view.tincorekeymapper.KeymapperView;
import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.createView.ControlLeftView;
import com.lormedex.ydn.widget.createView.ControlRightView;
import com.lormedex.ydn.widget.createView.ControlTopView;
import com.lormedex.ydn.widget.createView.ControlView;
import com.lormedex.ydn.widget.createView.KeyBoardView;
import com.lormedex.ydn.widget.createView.OutfitView;

public class GamePlayActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is set in the constructor and nulled by unbind().
     */
    public GamePlayActivity target;

    public GamePlayActivity_ViewBinding(GamePlayActivity target, View source) {
        this.target = target;

        target.remoteView = Utils.findRequiredViewAsType(source, R.id.remote_v, "field 'remoteView'", RemoteDesktopView.class);

        target.virtualHandleMapper = Utils.findRequiredViewAsType(source, R.id.vir_v, "field 'virtualHandleMapper'", KeymapperView.class);

        target.pcSoftKeyboard = Utils.findRequiredViewAsType(source, R.id.keyboard_v, "field 'pcSoftKeyboard'", WindowKeyboardView.class);

        target.androidKeyboard = Utils.findRequiredViewAsType(source, R.id.key_b, "field 'androidKeyboard'", KeyBoardView.class);
        // The custom widgets below must match the classes named here, or the typed lookup fails.
        target.controlView = Utils.findRequiredViewAsType(source, R.id.rocker_v, "field 'controlView'", ControlView.class);
        target.outfitView = Utils.findRequiredViewAsType(source, R.id.outfit_v, "field 'outfitView'", OutfitView.class);
        target.leftControlView = Utils.findRequiredViewAsType(source, R.id.lf_style, "field 'leftControlView'", ControlLeftView.class);
        target.rightControlView = Utils.findRequiredViewAsType(source, R.id.rt_style, "field 'rightControlView'", ControlRightView.class);
        target.topControlView = Utils.findRequiredViewAsType(source, R.id.top_style, "field 'topControlView'", ControlTopView.class);

        target.iv_control = Utils.findRequiredViewAsType(source, R.id.iv_control, "field 'iv_control'", ImageView.class);

    }

    @Override
    public void unbind() {
        GamePlayActivity target = this.target;
        // A null target means unbind() already ran, so this call throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views once they are unbound.
        target.remoteView = null;
        target.virtualHandleMapper = null;
        target.pcSoftKeyboard = null;
        target.androidKeyboard = null;
        target.controlView = null;
        target.outfitView = null;
        target.leftControlView = null;
        target.rightControlView = null;
        target.topControlView = null;
        target.iv_control = null;
    }
}
