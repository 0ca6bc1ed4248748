/*
 * Binds the single OutfitView of OutfitActivity by the id its @BindView names and clears it on
 * unbind(). A second unbind() throws IllegalStateException because the first call already nulled
 * the target reference.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormedex.ydn.widget.createView.OutfitView;

public class OutfitActivity_ViewBinding implements Unbinder {
  public OutfitActivity target;

  public OutfitActivity_ViewBinding(OutfitActivity target, View source) {
    this.target = target;

    target.outfitView = Utils.findRequiredViewAsType(source, 2131231427, "field 'outfitView'", OutfitView.class);
  }

  @Override
  public void unbind() {
    OutfitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.outfitView = null;
  }
}
