/*
 * Looks up the list, refresh layout and status view in the inflated layout by id and assigns them
 * to MessageCommentActivity's public fields, then clears them again on unbind.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.StatusLayout;

import butterknife.internal.Utils;

public class MessageCommentActivity_ViewBinding implements Unbinder {
    public MessageCommentActivity target;

    public MessageCommentActivity_ViewBinding(MessageCommentActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type, and the
        // quoted text names the field in that error.
        target.rv_item = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rv_item'", WrapRecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_Layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.statusLayout = Utils.findRequiredViewAsType(source, R.id.statusLayout, "field 'statusLayout'", StatusLayout.class);
    }

    @Override
    public void unbind() {
        MessageCommentActivity target = this.target;
        // Unbinding is allowed only once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views, which is why the
        // activity checks mRefreshLayout for null.
        target.rv_item = null;
        target.mRefreshLayout = null;
        target.statusLayout = null;
    }
}
