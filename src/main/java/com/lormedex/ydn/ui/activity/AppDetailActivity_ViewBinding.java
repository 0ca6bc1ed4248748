/*
 * Attaches the app detail screen's views to the public fields of an AppDetailActivity, and
 * detaches them later. The constructor looks up each id inside the given source view and casts the
 * result to the field's declared type. unbind sets the same fields back to null and drops the
 * target, so no views stay referenced after the screen is gone. The constructor must run before
 * unbind, and unbind can only succeed once.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;

public class AppDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value here means the bindings have
   * already been released.
   */
  public AppDetailActivity target;

  public AppDetailActivity_ViewBinding(AppDetailActivity target, View source) {
    this.target = target;

    // Butterknife's required lookup fails at bind time if the id is missing or the view has
    // another type, so a null view never reaches the activity.
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.rl_collect = Utils.findRequiredViewAsType(source, R.id.rl_collect, "field 'rl_collect'", RelativeLayout.class);
    target.rl_share = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
    target.iv_collect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_name_sub = Utils.findRequiredViewAsType(source, R.id.tv_name_sub, "field 'tv_name_sub'", TextView.class);
    target.tv_button = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tv_button'", TextView.class);
    // Both lists are cast to WrapRecyclerView, so the layout must declare them with that class, or
    // binding throws.
    target.rv_detail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rv_detail'", WrapRecyclerView.class);
    target.rv_recommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rv_recommend'", WrapRecyclerView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.tv_more_open = Utils.findRequiredViewAsType(source, R.id.tv_more_open, "field 'tv_more_open'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    // This field is typed LinearLayout, so the element with this id in the layout has to be a
    // LinearLayout.
    target.rl_end = Utils.findRequiredViewAsType(source, R.id.rl_end, "field 'rl_end'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AppDetailActivity target = this.target;
    // A second unbind call throws here instead of quietly nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later call stops at the guard above.
    this.target = null;

    target.rl_back = null;
    target.rl_collect = null;
    target.rl_share = null;
    target.iv_collect = null;
    target.iv_image = null;
    target.tv_name = null;
    target.tv_name_sub = null;
    target.tv_button = null;
    target.rv_detail = null;
    target.rv_recommend = null;
    target.tv_desc = null;
    target.tv_time = null;
    target.tv_size = null;
    target.tv_more_open = null;
    target.tv_version = null;
    target.rl_end = null;
  }
}
