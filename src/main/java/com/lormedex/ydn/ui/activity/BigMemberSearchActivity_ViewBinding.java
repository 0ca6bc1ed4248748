/*
 * Binds the search screen's views into the activity's public fields and clears them again. The
 * constructor looks up each view by id in the given root view, casts it to the field's type and
 * stores it on the target. unbind later nulls the same six fields and drops the target reference,
 * so it must run once, and only after construction.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.SearchEditText;
import com.lormedex.ydn.widget.titlbar.TitleBar;

import butterknife.internal.Utils;

public class BigMemberSearchActivity_ViewBinding implements Unbinder {
  public BigMemberSearchActivity target;

  public BigMemberSearchActivity_ViewBinding(BigMemberSearchActivity target, View view) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.titlebar = Utils.findRequiredViewAsType(view, 2131231799, "field 'titlebar'", TitleBar.class);
    target.recycleview = Utils.findRequiredViewAsType(view, R.id.recycleview, "field 'recycleview'", WrapRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(view, 2131231725, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.et_search = Utils.findRequiredViewAsType(view, R.id.et_search, "field 'et_search'", SearchEditText.class);
    target.ll_filter = Utils.findRequiredViewAsType(view, R.id.ll_filter, "field 'll_filter'", LinearLayout.class);
    target.tv_filter = Utils.findRequiredViewAsType(view, R.id.tv_filter, "field 'tv_filter'", TextView.class);
  }

  @Override
  public void unbind() {
    BigMemberSearchActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recycleview = null;
    target.mRefreshLayout = null;
    target.et_search = null;
    target.ll_filter = null;
    target.tv_filter = null;
  }
}
