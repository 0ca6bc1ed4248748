/*
 * Binds each view field of GameDetailActivity by looking up its id under the source view, and
 * clears them again in unbind.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.widget.layout.WrapRecyclerView;
import com.youth.banner.Banner;
import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.StatusLayout;
import com.lormedex.ydn.widget.XCollapsingToolbarLayout;

public class GameDetailActivity_ViewBinding implements Unbinder {
    public GameDetailActivity target;

    /**
     * Each lookup fails at once if its id is missing from the source or the view has the wrong
     * type, so the layout must hold all of these views, the status layout included.
     */
    public GameDetailActivity_ViewBinding(GameDetailActivity target, View source) {
        this.target = target;

        target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source,R.id.collapsingtoolbarlayout, "field 'mCollapsingToolbarLayout'",
                XCollapsingToolbarLayout.class);
        // The status layout is looked up only to require its presence; the result is kept in a
        // local and never stored on the activity.
        StatusLayout statusLayout = Utils.findRequiredViewAsType(source,R.id.hl_status_layout, "field 'statusLayout'",StatusLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source,R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.rl_back = Utils.findRequiredViewAsType(source,R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        target.tv_web = Utils.findRequiredViewAsType(source,R.id.tv_web, "field 'tv_web'",TextView.class);
        target.tv_score = Utils.findRequiredViewAsType(source,R.id.tv_score, "field 'tv_score'",TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source,R.id.tv_name, "field 'tv_name'",TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source,R.id.tv_title, "field 'tv_title'",TextView.class);
        target.tv_name_sub = Utils.findRequiredViewAsType(source,R.id.tv_name_sub, "field 'tv_name_sub'", TextView.class);
        target.iv_cover = Utils.findRequiredViewAsType(source,R.id.iv_cover, "field 'iv_cover'", ImageView.class);
        target.iv_image = Utils.findRequiredViewAsType(source,R.id.iv_image, "field 'iv_image'", ImageView.class);
        target.banner_view = Utils.findRequiredViewAsType(source,R.id.banner_view, "field 'banner_view'", Banner.class);
        target.iv_collect = Utils.findRequiredViewAsType(source,R.id.iv_collect, "field 'iv_collect'", ImageView.class);
        target.tv_collect = Utils.findRequiredViewAsType(source,R.id.tv_collect, "field 'tv_collect'", TextView.class);
        target.tv_yprice = Utils.findRequiredViewAsType(source,R.id.tv_yprice, "field 'tv_yprice'", TextView.class);
        target.rv_type = Utils.findRequiredViewAsType(source,R.id.rv_type, "field 'rv_type'", WrapRecyclerView.class);
        target.rv_tags = Utils.findRequiredViewAsType(source,R.id.rv_tags, "field 'rv_tags'", WrapRecyclerView.class);
        target.tv_buy = Utils.findRequiredViewAsType(source,R.id.tv_buy, "field 'tv_buy'", TextView.class);
        target.tv_inventory_shortage = Utils.findRequiredViewAsType(source,R.id.tv_inventory_shortage, "field 'tv_inventory_shortage'", TextView.class);
        target.rl_buy = Utils.findRequiredViewAsType(source,R.id.rl_buy, "field 'rl_buy'", RelativeLayout.class);
        target.rl_collect = Utils.findRequiredViewAsType(source,R.id.rl_collect, "field 'rl_collect'", RelativeLayout.class);
        target.rl_connect = Utils.findRequiredViewAsType(source,R.id.rl_connect, "field 'rl_connect'", RelativeLayout.class);
    }

    /**
     * Sets every bound field back to null so the activity no longer refers to its views.
     */
    @Override
    public void unbind() {
        GameDetailActivity target = this.target;
        // A second call throws, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so even a call that fails partway through
        // cannot run twice.
        this.target = null;

        target.mCollapsingToolbarLayout = null;
        target.mToolbar = null;
        target.rl_back = null;
        target.tv_web = null;
        target.tv_score = null;
        target.tv_name = null;
        target.tv_title = null;
        target.tv_name_sub = null;
        target.iv_cover = null;
        target.iv_image = null;
        target.banner_view = null;
        target.iv_collect = null;
        target.tv_collect = null;
        target.tv_yprice = null;
        target.rv_type = null;
        target.rv_tags = null;
        target.tv_buy = null;
        target.tv_inventory_shortage = null;
        target.rl_buy = null;
        target.rl_collect = null;
        target.rl_connect = null;
    }
}
