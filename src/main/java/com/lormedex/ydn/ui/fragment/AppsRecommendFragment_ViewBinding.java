package com.lormedex.ydn.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.widget.layout.WrapRecyclerView;
import com.youth.banner.Banner;
import com.lormedex.ydn.R;

import butterknife.internal.Utils;

/**
 * Fills the fragment's view fields from the inflated layout by id. Calling unbind() clears them again.
 */
public class AppsRecommendFragment_ViewBinding implements Unbinder {
  public AppsRecommendFragment target;

  public AppsRecommendFragment_ViewBinding(AppsRecommendFragment target, View source) {
    this.target = target;

    target.rl_recommend = Utils.findRequiredViewAsType(source, R.id.rl_recommend, "field 'rl_recommend'", RelativeLayout.class);
    target.rl_featured = Utils.findRequiredViewAsType(source, R.id.rl_featured, "field 'rl_featured'", RelativeLayout.class);
    target.banner_view = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'banner_view'", Banner.class);
    target.rv_featured = Utils.findRequiredViewAsType(source, R.id.rv_featured, "field 'rv_featured'", WrapRecyclerView.class);
    target.rv_recommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rv_recommend'", WrapRecyclerView.class);
  }

  @Override
  public void unbind() {
    AppsRecommendFragment target = this.target;
    // unbind() may run only once per binding. A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_recommend = null;
    target.rl_featured = null;
    target.banner_view = null;
    target.rv_featured = null;
    target.rv_recommend = null;
  }
}
