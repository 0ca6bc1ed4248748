/*
 * Binds AccountBuyActivity's view fields to views found by id under a given root view, and clears
 * them again. The constructor looks up each id with findRequiredViewAsType, which fails if a view
 * is missing or of another type; the quoted field description names the field in that error.
 * unbind sets the same 18 fields back to null and is allowed only once, guarded by the stored
 * target.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.R;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.widget.CssTextView;

public class AccountBuyActivity_ViewBinding implements Unbinder {

    /**
     * Holds the bound activity until unbind; null means the bindings are already cleared.
     */
    public AccountBuyActivity target;

    public AccountBuyActivity_ViewBinding(AccountBuyActivity target, View source) {
        this.target = target;

        // The assignment order differs from the field order in the activity, but each lookup is
        // independent, so the order has no effect.
        target.ll_choice1 = Utils.findRequiredViewAsType(source, R.id.ll_choice1,
                "field 'll_choice1'", RelativeLayout.class);
        target.rb_choice1 = Utils.findRequiredViewAsType(source, R.id.rb_choice1,
                "field 'rb_choice1'", RadioButton.class);
        target.ll_choice2 = Utils.findRequiredViewAsType(source, R.id.ll_choice2,
                "field 'll_choice2'", RelativeLayout.class);
        target.rb_choice2 = Utils.findRequiredViewAsType(source, R.id.rb_choice2,
                "field 'rb_choice2'", RadioButton.class);
        target.rv_pay = Utils.findRequiredViewAsType(source, R.id.rv_pay,
                "field 'rv_pay'", WrapRecyclerView.class);
        target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay,
                "field 'tv_pay'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price,
                "field 'tv_price'", TextView.class);
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image,
                "field 'iv_image'", ImageView.class);
        target.tv_purchased = Utils.findRequiredViewAsType(source, R.id.tv_purchased,
                "field 'tv_purchased'", CssTextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time,
                "field 'tv_time'", CssTextView.class);
        target.tv_protocol1 = Utils.findRequiredViewAsType(source, R.id.tv_protocol1,
                "field 'tv_protocol1'", TextView.class);
        target.tv_protocol2 = Utils.findRequiredViewAsType(source, R.id.tv_protocol2,
                "field 'tv_protocol2'", TextView.class);
        target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1,
                "field 'll1'", LinearLayout.class);
        target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2,
                "field 'll2'", LinearLayout.class);
        target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3,
                "field 'll3'", LinearLayout.class);
        target.ll_choice3 = Utils.findRequiredViewAsType(source, R.id.ll_choice3,
                "field 'll_choice3'", RelativeLayout.class);
        target.rb_choice3 = Utils.findRequiredViewAsType(source, R.id.rb_choice3,
                "field 'rb_choice3'", RadioButton.class);
        target.tv_protocol3 = Utils.findRequiredViewAsType(source, R.id.tv_protocol3,
                "field 'tv_protocol3'", TextView.class);
    }

    @Override
    public void unbind() {
        AccountBuyActivity target = this.target;
        // A second unbind reaches this check after the first has nulled target, and it throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Clearing target before the fields makes any repeated call fail at the check above.
        this.target = null;

        // Clears every field that the constructor set, so the activity no longer holds views from
        // the released layout.
        target.ll_choice1 = null;
        target.rb_choice1 = null;
        target.ll_choice2 = null;
        target.rb_choice2 = null;
        target.rv_pay = null;
        target.tv_pay = null;
        target.tv_price = null;
        target.iv_image = null;
        target.tv_purchased = null;
        target.tv_time = null;
        target.tv_protocol1 = null;
        target.tv_protocol2 = null;
        target.ll1 = null;
        target.ll2 = null;
        target.ll3 = null;
        target.ll_choice3 = null;
        target.rb_choice3 = null;
        target.tv_protocol3 = null;
    }
}
