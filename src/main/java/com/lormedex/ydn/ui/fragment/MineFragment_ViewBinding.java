/*
 * Butter Knife binder for MineFragment. The constructor looks up each of the fragment's 19 views
 * inside the inflated source view and writes each one into the matching public field. unbind
 * clears the same fields so the fragment drops its view references. It must be built after the
 * layout is inflated, and unbind may be called only once.
 */
package com.lormedex.ydn.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.widget.CssTextView;

import butterknife.internal.Utils;

public class MineFragment_ViewBinding implements Unbinder {
    public MineFragment target;

    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        target.rl_set = Utils.findRequiredViewAsType(source, 2131231587, "field 'rl_set'", RelativeLayout.class);
        target.rl_msg = Utils.findRequiredViewAsType(source, 2131231571, "field 'rl_msg'", RelativeLayout.class);
        target.iv_head = Utils.findRequiredViewAsType(source, 2131231168, "field 'iv_head'", ImageView.class);
        target.ll_login_y = Utils.findRequiredViewAsType(source, 2131231283, "field 'll_login_y'", LinearLayout.class);
        target.tv_name = Utils.findRequiredViewAsType(source, 2131232004, "field 'tv_name'", TextView.class);
        target.tv_user_id = Utils.findRequiredViewAsType(source, 2131232121, "field 'tv_user_id'", TextView.class);
        target.tv_login_n = Utils.findRequiredViewAsType(source, 2131231984, "field 'tv_login_n'", TextView.class);
        target.rl_open_vip = Utils.findRequiredViewAsType(source, 2131231573, "field 'rl_open_vip'", RelativeLayout.class);
        target.tv_vip = Utils.findRequiredViewAsType(source, 2131232128, "field 'tv_vip'", TextView.class);
        target.ll_coin = Utils.findRequiredViewAsType(source, 2131231257, "field 'll_coin'", LinearLayout.class);
        target.ll_game = Utils.findRequiredViewAsType(source, 2131231272, "field 'll_game'", LinearLayout.class);
        target.tv_coin = Utils.findRequiredViewAsType(source, 2131231891, "field 'tv_coin'", TextView.class);
        target.ll_diamond = Utils.findRequiredViewAsType(source, 2131231265, "field 'll_diamond'", LinearLayout.class);
        target.tv_diamond = Utils.findRequiredViewAsType(source, 2131231918, "field 'tv_diamond'", TextView.class);
        target.ll_balance = Utils.findRequiredViewAsType(source, 2131231247, "field 'll_balance'", LinearLayout.class);
        target.tv_balance = Utils.findRequiredViewAsType(source, 2131231871, "field 'tv_balance'", CssTextView.class);
        target.tv_surplus_time = Utils.findRequiredViewAsType(source, 2131232087, "field 'tv_surplus_time'", TextView.class);
        target.rv_item = Utils.findRequiredViewAsType(source, 2131231635, "field 'rv_item'", WrapRecyclerView.class);
        target.rv_game = Utils.findRequiredViewAsType(source, 2131231630, "field 'rv_game'", WrapRecyclerView.class);
    }

    @Override
    public void unbind() {
        // target is copied and then cleared before the fields, so a second call hits the null
        // check and throws instead of running again.
        MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set by the constructor is cleared here, including ll_game. After this,
        // MineFragment code that uses views without a null check, such as initData, would throw a
        // NullPointerException.
        target.rl_set = null;
        target.rl_msg = null;
        target.iv_head = null;
        target.ll_login_y = null;
        target.tv_name = null;
        target.tv_user_id = null;
        target.tv_login_n = null;
        target.rl_open_vip = null;
        target.tv_vip = null;
        target.ll_coin = null;
        target.ll_game = null;
        target.tv_coin = null;
        target.ll_diamond = null;
        target.tv_diamond = null;
        target.ll_balance = null;
        target.tv_balance = null;
        target.tv_surplus_time = null;
        target.rv_item = null;
        target.rv_game = null;
    }
}
