/*
 * Butter Knife view binding for BigMemberActivity: the constructor looks up each view by id under
 * the given root and assigns it to the activity's public fields, and unbind clears those fields.
 * The binding keeps the activity in target, and unbind is allowed once.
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
import com.lormedex.ydn.widget.CssTextView;
import com.lormedex.ydn.widget.LastLineSpaceTextView;

public class BigMemberActivity_ViewBinding implements Unbinder {
    public BigMemberActivity target;

    public BigMemberActivity_ViewBinding(BigMemberActivity target, View view) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view
        // has a different type, so a layout change surfaces here at bind time.
        target.iv_head = Utils.findRequiredViewAsType(view, R.id.ivHead, "field 'iv_head'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(view, R.id.tvName, "field 'tv_name'", TextView.class);
        target.tv_sub = Utils.findRequiredViewAsType(view, R.id.tvSub, "field 'tv_sub'", TextView.class);
        // The result is not stored, so this call only makes binding fail when the layout lacks
        // this view.
        Utils.findRequiredViewAsType(view, R.id.rlOpenVip, "field 'rl_open_vip'", RelativeLayout.class);
        target.rv_item = Utils.findRequiredViewAsType(view, R.id.rvItem, "field 'rv_item'", WrapRecyclerView.class);
        target.tv_tips = Utils.findRequiredViewAsType(view, R.id.tvTips, "field 'tv_tips'", LastLineSpaceTextView.class);
        target.tv_price = Utils.findRequiredViewAsType(view, R.id.tvPrice, "field 'tv_price'", CssTextView.class);
        target.tv_member_type = Utils.findRequiredViewAsType(view, R.id.tvMemberType, "field 'tv_member_type'", CssTextView.class);
        target.tv_button = Utils.findRequiredViewAsType(view, R.id.tvButton, "field 'tv_button'", TextView.class);
        target.tv_privacy = Utils.findRequiredViewAsType(view, R.id.tvPrivacy, "field 'tv_privacy'", TextView.class);
        target.ll_bottom = Utils.findRequiredViewAsType(view, R.id.llBottom, "field 'll_bottom'", LinearLayout.class);
        target.iv_image = Utils.findRequiredViewAsType(view, R.id.ivImage, "field 'iv_image'", ImageView.class);
        target.tv_game_name = Utils.findRequiredViewAsType(view, R.id.tvGameName, "field 'tv_game_name'", TextView.class);
    }

    @Override
    public void unbind() {
        BigMemberActivity target = this.target;
        // target is cleared right after this check, so a second unbind call is detected and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each bound field is set back to null so the activity holds no references to its views
        // after unbinding.
        target.iv_head = null;
        target.tv_name = null;
        target.tv_sub = null;
        target.rv_item = null;
        target.tv_tips = null;
        target.tv_price = null;
        target.tv_member_type = null;
        target.tv_button = null;
        target.tv_privacy = null;
        target.ll_bottom = null;
        target.iv_image = null;
        target.tv_game_name = null;
    }
}
