/*
 * Binds RentOrderDetailActivity's views: the constructor requires ten views in source and stores
 * nine of them on target, and unbind clears the target and those nine fields. Butter Knife's
 * findRequiredViewAsType throws when a view is absent or has another type. The layout must
 * therefore still contain every listed id, including the one that is not stored.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.LastLineSpaceTextView;

import butterknife.internal.Utils;

public class RentOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind, and null afterwards.
     */
    public RentOrderDetailActivity target;

    public RentOrderDetailActivity_ViewBinding(RentOrderDetailActivity target, View source) {
        this.target = target;

        // The status view is only required to exist; it is not kept.
        Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
        // tv_content is declared as LastLineSpaceTextView, so the layout view must be of that
        // class, not only a TextView.
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", LastLineSpaceTextView.class);
        target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
        target.tv_order_id = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tv_order_id'", TextView.class);
        target.tv_rent_time = Utils.findRequiredViewAsType(source, R.id.tv_rent_time, "field 'tv_rent_time'", TextView.class);
        target.tv_real_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_real_pay_money, "field 'tv_real_pay_money'", TextView.class);
        target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
        target.tv_connect = Utils.findRequiredViewAsType(source, R.id.tv_connect, "field 'tv_connect'", TextView.class);
        target.tv_button = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tv_button'", TextView.class);
    }

    @Override
    public void unbind() {
        RentOrderDetailActivity target = this.target;
        // Guards against a second unbind, which would otherwise work on a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // tv_order_status has no field, so only the nine stored views are released here.
        target.tv_content = null;
        target.tv_total_money = null;
        target.tv_order_id = null;
        target.tv_rent_time = null;
        target.tv_real_pay_money = null;
        target.tv_start_time = null;
        target.tv_end_time = null;
        target.tv_connect = null;
        target.tv_button = null;
    }
}
