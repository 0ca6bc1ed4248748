/*
 * Binds RentSureOrderActivity's views: eight required views are looked up in source, seven are
 * stored on target, and unbind clears the target and those seven fields. Each lookup also checks
 * the class, so tv_money must be a CssTextView and et_num an AppCompatEditText in the layout.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;

import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.CssTextView;
import com.lormedex.ydn.widget.LastLineSpaceTextView;

import butterknife.internal.Utils;

public class RentSureOrderActivity_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind, and null afterwards.
     */
    public RentSureOrderActivity target;

    public RentSureOrderActivity_ViewBinding(RentSureOrderActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", LastLineSpaceTextView.class);
        target.tv_use = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tv_use'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", CssTextView.class);
        target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", AppCompatEditText.class);
        target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
        target.tv_sub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tv_sub'", TextView.class);
        // The time view is only required to exist; it is not kept.
        Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.rv_item = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rv_item'", WrapRecyclerView.class);
    }

    @Override
    public void unbind() {
        RentSureOrderActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // tv_time was never stored, so only the seven kept views are released.
        target.tv_title = null;
        target.tv_use = null;
        target.tv_money = null;
        target.et_num = null;
        target.tv_add = null;
        target.tv_sub = null;
        target.rv_item = null;
    }
}
