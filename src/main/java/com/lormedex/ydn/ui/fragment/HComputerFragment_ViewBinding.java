/*
 * Connects the fields of HComputerFragment to views in its layout and releases them again. The
 * constructor looks each one up by id in the given root view. Each lookup is required and fails
 * with the quoted field name when the view is absent or of another type. unbind reverses this
 * once: it drops its target and sets every bound field back to null.
 */
package com.lormedex.ydn.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormedex.ydn.R;

public class HComputerFragment_ViewBinding implements Unbinder {
  public HComputerFragment target;

  public HComputerFragment_ViewBinding(HComputerFragment target, View source) {
    // Storing target first lets unbind tell whether the bindings are still live.
    this.target = target;

    target.tv_server = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tv_server'", TextView.class);
    target.ll_switch = Utils.findRequiredViewAsType(source, R.id.ll_switch, "field 'll_switch'", LinearLayout.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_delay = Utils.findRequiredViewAsType(source, R.id.tv_delay, "field 'tv_delay'", TextView.class);
    target.tv_cpu = Utils.findRequiredViewAsType(source, R.id.tv_cpu, "field 'tv_cpu'", TextView.class);
    target.tv_graphics = Utils.findRequiredViewAsType(source, R.id.tv_graphics, "field 'tv_graphics'", TextView.class);
    target.tv_memory = Utils.findRequiredViewAsType(source, R.id.tv_memory, "field 'tv_memory'", TextView.class);
    target.tv_enter = Utils.findRequiredViewAsType(source, R.id.tv_enter, "field 'tv_enter'", TextView.class);
    target.tv_payfee = Utils.findRequiredViewAsType(source, R.id.tv_payfee, "field 'tv_payfee'", TextView.class);
    target.iv_rent_computer = Utils.findRequiredViewAsType(source, R.id.iv_rent_computer, "field 'iv_rent_computer'", ImageView.class);
  }

  @Override
  public void unbind() {
    HComputerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at once instead of touching
    // the fragment again.
    this.target = null;

    target.tv_server = null;
    target.ll_switch = null;
    target.tv_area = null;
    target.tv_delay = null;
    target.tv_cpu = null;
    target.tv_graphics = null;
    target.tv_memory = null;
    target.tv_enter = null;
    target.tv_payfee = null;
    target.iv_rent_computer = null;
  }
}
