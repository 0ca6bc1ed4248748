/*
 * Fills recycleview and mRefreshLayout of the fragment from the layout by id when constructed, and
 * sets both to null on unbind.
 */
package com.lormedex.ydn.ui.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;

import butterknife.internal.Utils;

public class AppsSortFragment_ViewBinding implements Unbinder {
  public AppsSortFragment target;

  public AppsSortFragment_ViewBinding(AppsSortFragment target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", WrapRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AppsSortFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared once
    // only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.mRefreshLayout = null;
  }
}
