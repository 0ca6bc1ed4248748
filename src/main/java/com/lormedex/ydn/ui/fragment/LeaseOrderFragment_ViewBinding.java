/*
 * Connects LeaseOrderFragment's list and refresh-layout fields to views in the inflated layout,
 * failing at construction if either id is missing or has the wrong type. unbind nulls both fields
 * and throws if it is called again after the bindings were cleared.
 */
package com.lormedex.ydn.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.widget.layout.WrapRecyclerView;

public class LeaseOrderFragment_ViewBinding implements Unbinder {
  public LeaseOrderFragment target;

  public LeaseOrderFragment_ViewBinding(LeaseOrderFragment target, View source) {
    this.target = target;

    target.rv_item = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rv_item'", WrapRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LeaseOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_item = null;
    target.mRefreshLayout = null;
  }
}
