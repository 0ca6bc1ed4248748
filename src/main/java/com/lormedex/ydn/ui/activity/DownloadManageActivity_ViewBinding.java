/*
 * Connects the four views of the download screen to DownloadManageActivity's fields after the
 * layout is inflated, and clears them again in unbind. Each lookup throws if the id is missing or
 * the view is of another class, so the layout must contain all four. unbind works once: it nulls
 * target first, so a second call throws.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.StatusLayout;

public class DownloadManageActivity_ViewBinding implements Unbinder {
    public DownloadManageActivity target;

    public DownloadManageActivity_ViewBinding(DownloadManageActivity target, View source) {
        this.target = target;

        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.tv_button = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tv_button'", TextView.class);
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", WrapRecyclerView.class);
        target.statusLayout = Utils.findRequiredViewAsType(source, R.id.statusLayout, "field 'statusLayout'", StatusLayout.class);
    }

    @Override
    public void unbind() {
        DownloadManageActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.tv_num = null;
        target.tv_button = null;
        target.recycleview = null;
        target.statusLayout = null;
    }
}
