/*
 * Copies the name field, ID field and submit view of VerifiedActivity from the inflated layout
 * into its fields, and clears them on unbind. A missing id or a mismatched view type makes the
 * constructor throw.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.RippleView;

public class VerifiedActivity_ViewBinding implements Unbinder {

  public VerifiedActivity activity;

  public VerifiedActivity_ViewBinding(VerifiedActivity target, View source) {
    this.activity = target;

    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", AppCompatEditText.class);
    target.et_identity = Utils.findRequiredViewAsType(source, R.id.et_identity, "field 'et_identity'", AppCompatEditText.class);
    target.rv_submit = Utils.findRequiredViewAsType(source, R.id.rv_submit, "field 'rv_submit'", RippleView.class);
  }

  @Override
  public void unbind() {
    VerifiedActivity target = this.activity;
    // A second unbind throws, because the first call already nulled activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.et_name = null;
    target.et_identity = null;
    target.rv_submit = null;
  }
}
