/*
 * Binds the outfit screen's views from an inflated layout into the fields of a GameOutfitFragment,
 * and later releases them. The constructor does all the binding. After that, the target field
 * records that the bindings are live. unbind reverses the work. It must run once, after the
 * constructor, and a second call throws.
 */
package com.lormedex.ydn.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;

import butterknife.internal.Utils;

public class GameOutfitFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind runs. Null here means the bindings have already been
     * cleared.
     */
    public GameOutfitFragment target;

    /**
     * Looks up each id under the given root view and casts the result to the listed class. A
     * missing id or a wrong type makes the lookup throw, so the root must be the fully inflated
     * outfit layout.
     */
    public GameOutfitFragment_ViewBinding(GameOutfitFragment gameOutfitFragment, View view) {
        this.target = gameOutfitFragment;
        gameOutfitFragment.rb_group = Utils.findRequiredViewAsType(view, R.id.rb_group, "field 'rb_group'", RadioGroup.class);
        gameOutfitFragment.rb_outfit_hall = Utils.findRequiredViewAsType(view, R.id.rb_outfit_hall, "field 'rb_outfit_hall'", RadioButton.class);
        gameOutfitFragment.rb_outfit_mine = Utils.findRequiredViewAsType(view, R.id.rb_outfit_mine, "field 'rb_outfit_mine'", RadioButton.class);
        // The string argument is only the field description that the lookup puts in its error
        // message. It does not affect which view is found.
        gameOutfitFragment.ll_zhanbeiming = Utils.findRequiredViewAsType(view, R.id.ll_zhanbeiming, "field 'll_zhanbeiming'", LinearLayout.class);
        gameOutfitFragment.tv_zhanbeiming = Utils.findRequiredViewAsType(view, R.id.tv_zhanbeiming, "field 'tv_zhanbeiming'", TextView.class);
        gameOutfitFragment.et_sousuo = Utils.findRequiredViewAsType(view, R.id.et_sousuo, "field 'et_sousuo'", AppCompatEditText.class);
        ImageView iv_sousuo = Utils.findRequiredViewAsType(view, R.id.iv_sousuo, "field 'iv_sousuo'", ImageView.class);
        gameOutfitFragment.rv_zhanbei = Utils.findRequiredViewAsType(view, R.id.rv_zhanbei, "field 'rv_zhanbei'", WrapRecyclerView.class);
        gameOutfitFragment.rl_kong = Utils.findRequiredViewAsType(view, R.id.rl_kong, "field 'rl_kong'", RelativeLayout.class);
        gameOutfitFragment.tv_chuangjian = Utils.findRequiredViewAsType(view, R.id.tv_chuangjian, "field 'tv_chuangjian'", TextView.class);
        gameOutfitFragment.iv_image = Utils.findRequiredViewAsType(view, R.id.iv_image, "field 'iv_image'", ImageView.class);
        gameOutfitFragment.tv_name = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tv_name'", TextView.class);
        gameOutfitFragment.tv_name_sub = Utils.findRequiredViewAsType(view, R.id.tv_name_sub, "field 'tv_name_sub'", TextView.class);
        TextView tv_share = Utils.findRequiredViewAsType(view, R.id.tv_share, "field 'tv_share'", TextView.class);
        gameOutfitFragment.tv_use = Utils.findRequiredViewAsType(view, R.id.tv_use, "field 'tv_use'", TextView.class);
        // Bound as a CardView, so the fragment's ll_item field has to accept a CardView even
        // though other ll_ fields hold LinearLayouts.
        gameOutfitFragment.ll_item = Utils.findRequiredViewAsType(view, R.id.ll_item, "field 'll_item'", CardView.class);
        gameOutfitFragment.ll_add = Utils.findRequiredViewAsType(view, R.id.ll_add, "field 'll_add'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        GameOutfitFragment gameOutfitFragment = this.target;
        if (gameOutfitFragment != null) {
            // Clearing target before the fields means any later call finds null and falls through
            // to the exception below.
            this.target = null;
            gameOutfitFragment.rb_group = null;
            gameOutfitFragment.rb_outfit_hall = null;
            gameOutfitFragment.rb_outfit_mine = null;
            gameOutfitFragment.ll_zhanbeiming = null;
            gameOutfitFragment.tv_zhanbeiming = null;
            gameOutfitFragment.et_sousuo = null;
            gameOutfitFragment.rv_zhanbei = null;
            gameOutfitFragment.rl_kong = null;
            gameOutfitFragment.tv_chuangjian = null;
            gameOutfitFragment.iv_image = null;
            gameOutfitFragment.tv_name = null;
            gameOutfitFragment.tv_name_sub = null;
            gameOutfitFragment.tv_use = null;
            gameOutfitFragment.ll_item = null;
            gameOutfitFragment.ll_add = null;
            return;
        }
        // Reached only when unbind is called again after a successful unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
