/*
 * Fills the fragment's recycler view and refresh layout fields with views looked up by id in the
 * inflated root, and clears them on unbind. findRequiredViewAsType fails when a view is missing or
 * has the wrong type.
 */
package com.lormedex.ydn.ui.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;

import butterknife.internal.Utils;

public class AppsClassifyFragment_ViewBinding implements Unbinder {
  public AppsClassifyFragment target;

  public AppsClassifyFragment_ViewBinding(AppsClassifyFragment target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", WrapRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AppsClassifyFragment target = this.target;
    // Unbinding twice throws, since the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.mRefreshLayout = null;
  }
}
