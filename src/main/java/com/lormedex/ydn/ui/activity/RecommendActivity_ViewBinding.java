/*
 * Binds the three views RecommendActivity uses from an inflated layout and clears them again. The
 * constructor looks up each id in source and casts the view to the field's type; the quoted field
 * name labels the error raised if a view is missing. unbind sets the fields to null and works only
 * once.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.StatusLayout;

import butterknife.internal.Utils;

public class RecommendActivity_ViewBinding implements Unbinder {
  public RecommendActivity target;

  public RecommendActivity_ViewBinding(RecommendActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.hs_regular_recycler, "field 'recyclerView'", WrapRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_regular_refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.sl_regular, "field 'statusLayout'", StatusLayout.class);
  }

  @Override
  public void unbind() {
    RecommendActivity target = this.target;
    // target is set to null before the fields, so a second unbind call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.statusLayout = null;
  }
}
