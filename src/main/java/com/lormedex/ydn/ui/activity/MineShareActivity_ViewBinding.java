/*
 * Binds the seven views of MineShareActivity onto its public fields and clears them on unbind.
 * Each lookup uses the same id as the matching @BindView in the activity, so editing one side
 * without the other makes the lookup fail or bind the wrong view. unbind() nulls its own target
 * reference first, so a second call throws IllegalStateException. It then nulls every field so the
 * activity no longer holds the views.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

public class MineShareActivity_ViewBinding implements Unbinder {
  public MineShareActivity target;

  public MineShareActivity_ViewBinding(MineShareActivity target, View source) {
    this.target = target;

    target.iv_head = Utils.findRequiredViewAsType(source, 2131231168, "field 'iv_head'", ImageView.class);
    target.share_id = Utils.findRequiredViewAsType(source, 2131231693, "field 'share_id'", TextView.class);
    target.sh_copy = Utils.findRequiredViewAsType(source, 2131231691, "field 'sh_copy'", TextView.class);
    target.iv_name = Utils.findRequiredViewAsType(source, 2131231182, "field 'iv_name'", TextView.class);
    target.sh_button = Utils.findRequiredViewAsType(source, 2131231690, "field 'sh_button'", TextView.class);
    target.share_true = Utils.findRequiredViewAsType(source, 2131231695, "field 'share_true'", TextView.class);
    // share_input is looked up as a TextInputLayout, so the layout must use that type at this id
    // or the lookup throws.
    target.share_input = Utils.findRequiredViewAsType(source, 2131231694, "field 'share_input'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    MineShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.share_id = null;
    target.sh_copy = null;
    target.iv_name = null;
    target.sh_button = null;
    target.share_true = null;
    target.share_input = null;
  }
}
