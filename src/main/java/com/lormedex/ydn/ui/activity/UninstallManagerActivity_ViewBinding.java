/*
 * Copies three views of UninstallManagerActivity from the inflated layout into its fields, and
 * nulls them again on unbind. findRequiredViewAsType throws when an id is missing from the layout
 * or the view has a different type.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.titlbar.TitleBar;

public class UninstallManagerActivity_ViewBinding implements Unbinder {

  public UninstallManagerActivity activity;

  public UninstallManagerActivity_ViewBinding(UninstallManagerActivity target, View source) {
    this.activity = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.tv_del = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tv_del'", TextView.class);
    target.rv_app = Utils.findRequiredViewAsType(source, R.id.rv_app, "field 'rv_app'", WrapRecyclerView.class);
    RelativeLayout layout = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UninstallManagerActivity target = this.activity;
    // Unbinding works only once. The first call nulls activity, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.titlebar = null;
    target.tv_del = null;
    target.rv_app = null;
  }
}
