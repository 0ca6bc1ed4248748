/*
 * Binds the fourteen annotated views of BossCenterActivity to the ids in its layout, and clears
 * them again. The constructor looks up each id under the source view and casts the view to its
 * field type. A missing view or a wrong type fails at once with a message that names the field.
 * unbind() may run only once per binder.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.CssTextView;
import com.lormedex.ydn.widget.LastLineSpaceTextView;
import com.lormedex.ydn.widget.titlbar.TitleBar;

public class BossCenterActivity_ViewBinding implements Unbinder {
    public BossCenterActivity target;

    /**
     * target is kept so that unbind() can clear the same activity's fields later.
     */
    public BossCenterActivity_ViewBinding(BossCenterActivity target, View source) {
        this.target = target;

        // Each lookup requires the view to exist; the "field '…'" text is used only in the
        // exception message when it does not.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_sub_info = Utils.findRequiredViewAsType(source, R.id.tv_sub_info, "field 'tv_sub_info'", TextView.class);
        target.tv_days = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tv_days'", CssTextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", LastLineSpaceTextView.class);
        target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", LastLineSpaceTextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", CssTextView.class);
        target.tv_yprice = Utils.findRequiredViewAsType(source, R.id.tv_yprice, "field 'tv_yprice'", CssTextView.class);
        target.tv_privacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tv_privacy'", CssTextView.class);
        target.tv_button = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tv_button'", TextView.class);
        target.tv_privilege = Utils.findRequiredViewAsType(source, R.id.tv_privilege, "field 'tv_privilege'", LastLineSpaceTextView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
        target.buy_address = Utils.findRequiredViewAsType(source, R.id.buy_address, "field 'buy_address'", CssTextView.class);
    }

    @Override
    public void unbind() {
        BossCenterActivity target = this.target;
        // A second unbind() call throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the binder no longer holds the activity
        // after it unbinds.
        this.target = null;

        target.titlebar = null;
        target.iv_head = null;
        target.tv_name = null;
        target.tv_sub_info = null;
        target.tv_days = null;
        target.tv_title = null;
        target.tv_detail = null;
        target.tv_price = null;
        target.tv_yprice = null;
        target.tv_privacy = null;
        target.tv_button = null;
        target.tv_privilege = null;
        target.radioGroup = null;
        target.buy_address = null;
    }
}
