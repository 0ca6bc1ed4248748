/*
 * Binds the thirteen annotated views of AreaLightFragment. The constructor looks up each view by
 * id in source and assigns it to the matching field. unbind clears those fields and the stored
 * target, so a second unbind throws IllegalStateException.
 */
package com.lormedex.ydn.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.CssTextView;
import com.lormedex.ydn.widget.LastLineSpaceTextView;
import com.lormedex.ydn.widget.bannerview.BannerViewPager;

import butterknife.internal.Utils;

public class AreaLightFragment_ViewBinding implements Unbinder {
    public AreaLightFragment target;

    public AreaLightFragment_ViewBinding(AreaLightFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type. The
        // quoted field description is used in that error message.
        target.banner = Utils.findRequiredViewAsType(source, R.id.vp_banner_vip, "field 'banner'", BannerViewPager.class);
        target.ll_rights = Utils.findRequiredViewAsType(source, R.id.ll_rights, "field 'll_rights'", LinearLayout.class);
        target.rv_item1 = Utils.findRequiredViewAsType(source, R.id.rv_buy_4, "field 'rv_item1'", WrapRecyclerView.class);
        target.rv_item2 = Utils.findRequiredViewAsType(source, R.id.rv_buy_5, "field 'rv_item2'", WrapRecyclerView.class);
        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", LastLineSpaceTextView.class);
        target.tv_privacy = Utils.findRequiredViewAsType(source, R.id.member_privacy, "field 'tv_privacy'", CssTextView.class);
        target.tv_present = Utils.findRequiredViewAsType(source, R.id.btn_present_id, "field 'tv_present'", CssTextView.class);
        target.tv_present_is = Utils.findRequiredViewAsType(source, R.id.btn_present_select, "field 'tv_present_is'", CheckBox.class);
        target.present = Utils.findRequiredViewAsType(source, R.id.present, "field 'present'", LinearLayout.class);
        target.tv_button = Utils.findRequiredViewAsType(source, R.id.btn_button, "field 'tv_button'", TextView.class);
        target.gameOn = Utils.findRequiredViewAsType(source, R.id.choose_game, "field 'gameOn'", LastLineSpaceTextView.class);
        target.buy_address = Utils.findRequiredViewAsType(source, R.id.buy_address, "field 'buy_address'", CssTextView.class);
        target.tv_privilege = Utils.findRequiredViewAsType(source, R.id.member_privilege, "field 'tv_privilege'", LastLineSpaceTextView.class);
    }

    @Override
    public void unbind() {
        AreaLightFragment target = this.target;
        // Clearing target right after this check makes unbind work only once.
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
        this.target = null;

        target.banner = null;
        target.ll_rights = null;
        target.rv_item1 = null;
        target.rv_item2 = null;
        target.tv_tips = null;
        target.tv_privacy = null;
        target.tv_present = null;
        target.tv_present_is = null;
        target.present = null;
        target.tv_button = null;
        target.gameOn = null;
        target.buy_address = null;
        target.tv_privilege = null;
    }
}
