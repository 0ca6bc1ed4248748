/*
 * Binds the title bar, main button and four text fields of RentComputerActivity by id, and
 * releases them again. Each lookup casts the view to the field's type and fails with the quoted
 * field name if the id is not in the layout, so the layout must contain all six ids. unbind sets
 * every field to null, and a second call throws IllegalStateException.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;

import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.titlbar.TitleBar;

import butterknife.internal.Utils;

public class RentComputerActivity_ViewBinding implements Unbinder {
  public RentComputerActivity target;

  public RentComputerActivity_ViewBinding(RentComputerActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.fg_home_me_titlebar, "field 'titlebar'", TitleBar.class);
    target.tv_button = Utils.findRequiredViewAsType(source, R.id.tv_create, "field 'tv_button'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.etEditText, "field 'et_content'", AppCompatEditText.class);
    target.et_hours = Utils.findRequiredViewAsType(source, R.id.et_hours, "field 'et_hours'", AppCompatEditText.class);
    target.et_days = Utils.findRequiredViewAsType(source, R.id.et_days, "field 'et_days'", AppCompatEditText.class);
    target.et_month = Utils.findRequiredViewAsType(source, R.id.et_month, "field 'et_month'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    RentComputerActivity target = this.target;
    // target is cleared before the fields, so a repeat call is caught by the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tv_button = null;
    target.et_content = null;
    target.et_hours = null;
    target.et_days = null;
    target.et_month = null;
  }
}
