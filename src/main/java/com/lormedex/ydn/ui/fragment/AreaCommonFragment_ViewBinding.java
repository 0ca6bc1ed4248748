/*
 * Binds each view field of an AreaCommonFragment from a source view, and clears those fields again
 * on unbind.
 */
package com.lormedex.ydn.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.base.R;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.widget.CssTextView;
import com.lormedex.ydn.widget.LastLineSpaceTextView;
import com.lormedex.ydn.widget.bannerview.BannerViewPager;

import butterknife.internal.Utils;

public class AreaCommonFragment_ViewBinding implements Unbinder {
    public AreaCommonFragment target;

    /**
     * Each lookup is required, so a layout missing any of these ids, or holding a view of another
     * type, fails here instead of leaving a null field.
     */
    public AreaCommonFragment_ViewBinding(AreaCommonFragment target, View source) {
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerViewPager.class);
        target.ll_rights = Utils.findRequiredViewAsType(source, R.id.ll_rights, "field 'll_rights'", LinearLayout.class);
        target.rv_item1 = Utils.findRequiredViewAsType(source, R.id.rv_item1, "field 'rv_item1'", WrapRecyclerView.class);
        target.rv_item2 = Utils.findRequiredViewAsType(source, R.id.rv_item2, "field 'rv_item2'", WrapRecyclerView.class);
        target.rv_item3 = Utils.findRequiredViewAsType(source, R.id.rv_item3, "field 'rv_item3'", WrapRecyclerView.class);
        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", LastLineSpaceTextView.class);
        target.tv_privacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tv_privacy'", CssTextView.class);
        target.tv_button = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tv_button'", TextView.class);
        target.tv_privilege = Utils.findRequiredViewAsType(source, R.id.tv_privilege, "field 'tv_privilege'", LastLineSpaceTextView.class);

        target.tv_present = Utils.findRequiredViewAsType(source, R.id.tv_present, "field 'tv_present'", CssTextView.class);
        target.tv_present_is = Utils.findRequiredViewAsType(source, R.id.tv_present_is, "field 'tv_present_is'", CheckBox.class);
        target.present = Utils.findRequiredViewAsType(source, R.id.present, "field 'present'", LinearLayout.class);
        target.buy_address = Utils.findRequiredViewAsType(source, R.id.buy_address, "field 'buy_address'", CssTextView.class);
        target.gameOn = Utils.findRequiredViewAsType(source, R.id.gameOn, "field 'gameOn'", LastLineSpaceTextView.class);

    }

    @Override
    public void unbind() {
        AreaCommonFragment target = this.target;
        // unbind may run once per binding; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so the binding no longer
        // holds the fragment.
        this.target = null;

        // Every field set in the constructor is reset to null here, so the fragment's views can be
        // released after unbinding.
        target.banner = null;
        target.ll_rights = null;
        target.rv_item1 = null;
        target.rv_item2 = null;
        target.rv_item3 = null;
        target.tv_tips = null;
        target.tv_privacy = null;
        target.tv_button = null;
        target.tv_privilege = null;

        target.tv_present = null;
        target.tv_present_is = null;
        target.present = null;
        target.buy_address = null;
        target.gameOn = null;

    }
}
