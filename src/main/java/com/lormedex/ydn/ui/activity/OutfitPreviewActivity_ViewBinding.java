/*
 * Binds the PreviewView of OutfitPreviewActivity by the same id as the activity's @BindView field
 * and nulls it on unbind(). The lookup throws if that id is missing or holds another view type,
 * and a second unbind() throws because the target was already cleared.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormedex.ydn.widget.createView.PreviewView;

public class OutfitPreviewActivity_ViewBinding implements Unbinder {
  public OutfitPreviewActivity target;

  public OutfitPreviewActivity_ViewBinding(OutfitPreviewActivity target, View source) {
    this.target = target;

    target.previewView = Utils.findRequiredViewAsType(source, 2131230759, "field 'previewView'", PreviewView.class);
  }

  @Override
  public void unbind() {
    OutfitPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewView = null;
  }
}
