/*
 * Binds the title bar, sort and filter rows, sort label, list and refresh layout of
 * RentComputerListActivity, and releases them again. Each lookup casts the view to the expected
 * type and fails with the quoted field name if the id is missing from the layout. unbind sets the
 * six bound fields to null and may run only once.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.titlbar.TitleBar;

import butterknife.internal.Utils;

public class RentComputerListActivity_ViewBinding implements Unbinder {
  public RentComputerListActivity target;

  public RentComputerListActivity_ViewBinding(RentComputerListActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.fg_home_me_titlebar, "field 'titlebar'", TitleBar.class);
    target.ll_lower = Utils.findRequiredViewAsType(source, R.id.ll_lower, "field 'll_lower'", LinearLayout.class);
    target.tv_lower = Utils.findRequiredViewAsType(source, R.id.tv_goods_lower, "field 'tv_lower'", TextView.class);
    target.ll_funnel = Utils.findRequiredViewAsType(source, R.id.ll_funnel, "field 'll_funnel'", LinearLayout.class);
    // This lookup requires the id to be in the layout, but the view found stays in a local and is
    // not set on any target field, so unbind has nothing to clear for it.
    TextView tvFunnel = Utils.findRequiredViewAsType(source, R.id.tv_goods_filtes, "field 'tv_funnel'", TextView.class);
    target.rv_item = Utils.findRequiredViewAsType(source, R.id.aet_select_goods_recycler, "field 'rv_item'", WrapRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_select_goods_refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RentComputerListActivity target = this.target;
    // A second unbind throws here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.ll_lower = null;
    target.tv_lower = null;
    target.ll_funnel = null;
    target.rv_item = null;
    target.mRefreshLayout = null;
  }
}
