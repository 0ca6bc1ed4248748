/*
 * Binds the five views of AppsEssentialFragment to its fields by id and clears them again.
 * findRequiredViewAsType fails when a view is missing or has another type, so the layout must
 * contain all five ids.
 */
package com.lormedex.ydn.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;

public class AppsEssentialFragment_ViewBinding implements Unbinder {
  public AppsEssentialFragment target;

  public AppsEssentialFragment_ViewBinding(AppsEssentialFragment target, View source) {
    this.target = target;

    target.rv_essential = Utils.findRequiredViewAsType(source, R.id.rv_essential, "field 'rv_essential'", WrapRecyclerView.class);
    target.rv_more = Utils.findRequiredViewAsType(source, R.id.rv_more, "field 'rv_more'", WrapRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tv_button = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tv_button'", TextView.class);
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AppsEssentialFragment target = this.target;
    // unbind may run only once: target is nulled here, so a second call throws
    // IllegalStateException instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_essential = null;
    target.rv_more = null;
    target.mRefreshLayout = null;
    target.tv_button = null;
    target.ll_view = null;
  }
}
