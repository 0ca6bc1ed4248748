/*
 * Looks up the views of HHomeFragment's layout by id and stores them in its fields, then clears
 * them in unbind. Each lookup is required and fails with the quoted field name when the view is
 * absent or of another type. The toolbar, the rl_renwu tile and the app bar are only looked up
 * into locals. The layout must still contain them, but the fragment never receives them.
 */
package com.lormedex.ydn.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.widget.layout.WrapRecyclerView;
import com.youth.banner.Banner;
import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.XCollapsingToolbarLayout;

public class HHomeFragment_ViewBinding implements Unbinder {
  public HHomeFragment target;

  public HHomeFragment_ViewBinding(HHomeFragment target, View source) {
    this.target = target;

    // home_status_bar and banner_container are bound as plain View, so the lookup checks only that
    // they exist, not their type.
    target.home_status_bar = Utils.findRequiredView(source, R.id.home_status_bar, "field 'home_status_bar'");
    // The collapsing toolbar and the toolbar are found by numeric ids instead of R.id names. The
    // toolbar only has to be present.
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, 2131231802, "field 'mCollapsingToolbarLayout'", XCollapsingToolbarLayout.class);
    Toolbar mToolbar = Utils.findRequiredViewAsType(source, 2131231801, "field 'mToolbar'", Toolbar.class);
    target.rv_hot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rv_hot'", WrapRecyclerView.class);
    target.banner_view = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'banner_view'", Banner.class);
    target.rv_rank1 = Utils.findRequiredViewAsType(source, R.id.rv_rank1, "field 'rv_rank1'", WrapRecyclerView.class);
    target.rv_rank2 = Utils.findRequiredViewAsType(source, R.id.rv_rank2, "field 'rv_rank2'", WrapRecyclerView.class);
    target.rv_rank3 = Utils.findRequiredViewAsType(source, R.id.rv_rank3, "field 'rv_rank3'", WrapRecyclerView.class);
    target.rv_recommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rv_recommend'", WrapRecyclerView.class);
    target.rl_vip_game = Utils.findRequiredViewAsType(source, R.id.rl_vip_game, "field 'rl_vip_game'", RelativeLayout.class);
    RelativeLayout rl_renwu = Utils.findRequiredViewAsType(source, R.id.rl_renwu, "field 'rl_renwu'", RelativeLayout.class);
    target.rl_blind_box = Utils.findRequiredViewAsType(source, R.id.rl_blind_box, "field 'rl_blind_box'", RelativeLayout.class);
    AppBarLayout appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.fl_default = Utils.findRequiredViewAsType(source, R.id.fl_default, "field 'fl_default'", FrameLayout.class);
    target.banner_container = Utils.findRequiredView(source, R.id.banner_container, "field 'banner_container'");
  }

  @Override
  public void unbind() {
    HHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws instead of resetting the fields twice.
    this.target = null;

    // Only the twelve stored fields are reset; the three locals from the constructor were never
    // stored, so there is nothing to clear for them.
    target.home_status_bar = null;
    target.mCollapsingToolbarLayout = null;
    target.rv_hot = null;
    target.banner_view = null;
    target.rv_rank1 = null;
    target.rv_rank2 = null;
    target.rv_rank3 = null;
    target.rv_recommend = null;
    target.rl_vip_game = null;
    target.rl_blind_box = null;
    target.fl_default = null;
    target.banner_container = null;
  }
}
