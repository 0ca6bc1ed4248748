/*
 * Connects SetActivity's twelve view fields to the views in its layout and clears them again. The
 * constructor looks up each id in source with ButterKnife's findRequiredViewAsType and writes the
 * result straight into the activity's fields. That lookup raises an error if the view is absent or
 * of another type. unbind may succeed only once: it clears its own target reference first, then
 * nulls every field, and a second call throws.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.RippleView;

public class SetActivity_ViewBinding implements Unbinder {

    /**
     * Activity being bound. It becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    public SetActivity target;

    public SetActivity_ViewBinding(SetActivity target, View source) {
        this.target = target;

        // The quoted string only names the field in the error raised when the id is absent or the
        // view has the wrong type.
        target.rl_protocol = Utils.findRequiredViewAsType(source, R.id.rl_protocol, "field 'rl_protocol'", RelativeLayout.class);
        target.rl_privacy = Utils.findRequiredViewAsType(source, R.id.rl_privacy, "field 'rl_privacy'", RelativeLayout.class);
        target.rl_help = Utils.findRequiredViewAsType(source, R.id.rl_help, "field 'rl_help'", RelativeLayout.class);
        target.rl_play_set = Utils.findRequiredViewAsType(source, R.id.rl_play_set, "field 'rl_play_set'", RelativeLayout.class);
        target.rl_feedback = Utils.findRequiredViewAsType(source, R.id.rl_feedback, "field 'rl_feedback'", RelativeLayout.class);
        target.rl_about = Utils.findRequiredViewAsType(source, R.id.rl_about, "field 'rl_about'", RelativeLayout.class);
        target.rl_verified = Utils.findRequiredViewAsType(source, R.id.rl_verified, "field 'rl_verified'", RelativeLayout.class);
        target.rl_destroy = Utils.findRequiredViewAsType(source, R.id.rl_destroy, "field 'rl_destroy'", RelativeLayout.class);
        target.rv_logout = Utils.findRequiredViewAsType(source, R.id.rv_logout, "field 'rv_logout'", RippleView.class);
        target.iv_verified = Utils.findRequiredViewAsType(source, R.id.iv_verified, "field 'iv_verified'", ImageView.class);
        target.tv_play_set = Utils.findRequiredViewAsType(source, R.id.tv_play_set, "field 'tv_play_set'", TextView.class);
        target.tv_verified = Utils.findRequiredViewAsType(source, R.id.tv_verified, "field 'tv_verified'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying to a local lets this.target be cleared before the fields, so a second call sees
        // null and throws instead of nulling fields again.
        SetActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each field releases the activity's references to the views. A field added to
        // SetActivity needs a line here and one in the constructor.
        target.rl_protocol = null;
        target.rl_privacy = null;
        target.rl_help = null;
        target.rl_play_set = null;
        target.rl_feedback = null;
        target.rl_about = null;
        target.rl_verified = null;
        target.rl_destroy = null;
        target.rv_logout = null;
        target.iv_verified = null;
        target.tv_play_set = null;
        target.tv_verified = null;
    }
}
