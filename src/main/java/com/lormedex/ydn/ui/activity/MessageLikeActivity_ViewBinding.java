/*
 * Binds the three views of MessageLikeActivity by id into its public fields when the layout is
 * ready, and clears those fields in unbind.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.StatusLayout;

import butterknife.internal.Utils;

public class MessageLikeActivity_ViewBinding implements Unbinder {
    public MessageLikeActivity target;

    public MessageLikeActivity_ViewBinding(MessageLikeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType raises an error if the id is absent or the view is not of the
        // given class; the quoted text names the field in that error.
        target.rv_item = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rv_item'", WrapRecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_Layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.statusLayout = Utils.findRequiredViewAsType(source, R.id.statusLayout, "field 'statusLayout'", StatusLayout.class);
    }

    @Override
    public void unbind() {
        MessageLikeActivity target = this.target;
        // unbind may run only once; after target is cleared, a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's view fields are null, which the callback's null checks on
        // mRefreshLayout allow for.
        target.rv_item = null;
        target.mRefreshLayout = null;
        target.statusLayout = null;
    }
}
