/*
 * Attaches a ClassifyH5Fragment to its view tree by storing rv_item and mRefreshLayout from source
 * on the target. unbind clears both fields, after which the fragment's request callbacks see a
 * null mRefreshLayout and skip closing its indicators.
 */
package com.lormedex.ydn.ui.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;

import butterknife.internal.Utils;

public class ClassifyH5Fragment_ViewBinding implements Unbinder {
    public ClassifyH5Fragment target;

    public ClassifyH5Fragment_ViewBinding(ClassifyH5Fragment target, View source) {
        this.target = target;

        target.rv_item = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rv_item'", WrapRecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ClassifyH5Fragment target = this.target;
        // Releasing twice throws, because target was nulled on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rv_item = null;
        target.mRefreshLayout = null;
    }
}
