/*
 * Connects the five annotated view fields of GameHotFragment to the views of its inflated layout
 * and releases them again. The constructor looks up each view by id in source and type-checks it.
 * unbind nulls every field and drops the target, so a second unbind throws.
 */
package com.lormedex.ydn.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.widget.layout.WrapRecyclerView;
import com.youth.banner.Banner;
import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.recycleview.RecyclerCoverFlow;

import butterknife.internal.Utils;

public class GameHotFragment_ViewBinding implements Unbinder {
    public GameHotFragment target;

    public GameHotFragment_ViewBinding(GameHotFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view has another type. The
        // quoted text names the field in that error.
        target.banner_view = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'banner_view'", Banner.class);
        target.cf_view = Utils.findRequiredViewAsType(source, R.id.cf_view, "field 'cf_view'", RecyclerCoverFlow.class);
        target.rv_featured = Utils.findRequiredViewAsType(source, R.id.rv_featured, "field 'rv_featured'", WrapRecyclerView.class);
        target.rv_recommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rv_recommend'", WrapRecyclerView.class);
        target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    }

    @Override
    public void unbind() {
        GameHotFragment target = this.target;
        // target doubles as the already-unbound flag, and it is cleared before the fields so that
        // a repeat call is detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner_view = null;
        target.cf_view = null;
        target.rv_featured = null;
        target.rv_recommend = null;
        target.tv_more = null;
    }
}
