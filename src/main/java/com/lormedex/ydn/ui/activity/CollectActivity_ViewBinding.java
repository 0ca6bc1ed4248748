/*
 * Looks up CollectActivity's recycler view, refresh layout and status layout in the given root by
 * id and stores them in the activity's public fields. A lookup throws, naming the field, if the id
 * is missing or the view has another type. unbind nulls the three fields and the stored target.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.StatusLayout;

public class CollectActivity_ViewBinding implements Unbinder {
  public CollectActivity target;

  public CollectActivity_ViewBinding(CollectActivity target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", WrapRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
  }

  @Override
  public void unbind() {
    CollectActivity target = this.target;
    // Clearing target makes unbind single-use: a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.mRefreshLayout = null;
    target.statusLayout = null;
  }
}
