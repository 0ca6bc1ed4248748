/*
 * Attaches a GameGameFragment to its view tree. The constructor looks up views by id in source,
 * checks their classes and stores them on fields of the target. unbind releases the binding once
 * and nulls every field the constructor set, so the fragment holds none of these views afterwards.
 * Several fields use this program's own widget classes, such as CssTextView and
 * LastLineSpaceTextView, and the declared types of the fragment's fields must accept what these
 * lookups return.
 */
package com.lormedex.ydn.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.widget.layout.RatioFrameLayout;
import com.widget.layout.WrapRecyclerView;
import com.youth.banner.Banner;
import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.CssTextView;
import com.lormedex.ydn.widget.LastLineSpaceTextView;

import butterknife.internal.Utils;

public class GameGameFragment_ViewBinding implements Unbinder {
    public GameGameFragment target;

    public GameGameFragment_ViewBinding(GameGameFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, quoting the field description, when the id is
        // absent from source or the view found is not of the given class. Changing a view's class
        // in the layout therefore needs the same change here and in the field's declared type.
        target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
        target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
        target.ll_introduction = Utils.findRequiredViewAsType(source, R.id.ll_introduction, "field 'll_introduction'", LinearLayout.class);
        target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", CssTextView.class);
        // rv_tags, rv_image and rv_similar are all bound as WrapRecyclerView.
        target.rv_tags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'rv_tags'", WrapRecyclerView.class);
        target.banner_view = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'banner_view'", Banner.class);
        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", CssTextView.class);
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
        target.iv_right_down = Utils.findRequiredViewAsType(source, R.id.iv_right_down, "field 'iv_right_down'", ImageView.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        target.tv_time_addr = Utils.findRequiredViewAsType(source, R.id.tv_time_addr, "field 'tv_time_addr'", TextView.class);
        target.tv_introduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tv_introduction'", LastLineSpaceTextView.class);
        target.rv_image = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rv_image'", WrapRecyclerView.class);

        View view;
        view = Utils.findRequiredViewAsType(source, R.id.zhu_diannao, "field 'zhu_diannao'", RatioFrameLayout.class);
        view = Utils.findRequiredViewAsType(source, R.id.rl_similar, "field 'rl_similar'", RelativeLayout.class);
        target.rv_similar = Utils.findRequiredViewAsType(source, R.id.rv_similar, "field 'rv_similar'", WrapRecyclerView.class);
        // The high and common play areas each bind three views: a RelativeLayout container, a
        // CssTextView and a TextView sub-line.
        target.tv_play_high = Utils.findRequiredViewAsType(source, R.id.tv_play_high, "field 'tv_play_high'", CssTextView.class);
        target.tv_play_common = Utils.findRequiredViewAsType(source, R.id.tv_play_common, "field 'tv_play_common'", CssTextView.class);
        target.rl_play_common = Utils.findRequiredViewAsType(source, R.id.rl_play_common, "field 'rl_play_common'", RelativeLayout.class);
        target.rl_play_high = Utils.findRequiredViewAsType(source, R.id.rl_play_high, "field 'rl_play_high'", RelativeLayout.class);
        target.tv_play_high_sub = Utils.findRequiredViewAsType(source, R.id.tv_play_high_sub, "field 'tv_play_high_sub'", TextView.class);
        target.tv_play_common_sub = Utils.findRequiredViewAsType(source, R.id.tv_play_common_sub, "field 'tv_play_common_sub'", TextView.class);
        view = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'll_button'", LinearLayout.class);
        // The fields textcz and textcz1 are bound from the ids textCz and textCz1. Their case
        // differs, so renaming one needs a separate change to the other.
        target.textcz = Utils.findRequiredViewAsType(source, R.id.textCz, "field 'textcz'", TextView.class);
        target.textcz1 = Utils.findRequiredViewAsType(source, R.id.textCz1, "field 'textcz1'", TextView.class);
        target.ll_leaseNumber = Utils.findRequiredViewAsType(source, R.id.ll_leaseNumber, "field 'll_leaseNumber'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // unbind works on a local copy and nulls this.target first, so a second call throws
        // instead of clearing again.
        GameGameFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // All 23 fields assigned in the constructor are cleared here in the same order, so any new
        // binding added above needs its matching null here.
        target.iv_cover = null;
        target.tv_game_name = null;
        target.ll_introduction = null;
        target.tv_score = null;
        target.rv_tags = null;
        target.banner_view = null;
        target.tv_tips = null;
        target.iv_head = null;
        target.iv_right_down = null;
        target.tv_user_name = null;
        target.tv_time_addr = null;
        target.tv_introduction = null;
        target.rv_image = null;
        target.rv_similar = null;
        target.tv_play_high = null;
        target.tv_play_common = null;
        target.rl_play_common = null;
        target.rl_play_high = null;
        target.tv_play_high_sub = null;
        target.tv_play_common_sub = null;
        target.textcz = null;
        target.textcz1 = null;
        target.ll_leaseNumber = null;
    }
}
