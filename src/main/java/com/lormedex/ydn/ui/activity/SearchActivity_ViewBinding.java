/*
 * Binds the search screen's views onto the activity's fields and clears them on unbind. Every
 * listed id must be present in the layout, because ButterKnife's lookup throws when one is
 * missing.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.SearchEditText;
import com.lormedex.ydn.widget.flowlayout.FlowLayout2;

import butterknife.internal.Utils;

public class SearchActivity_ViewBinding implements Unbinder {
    public SearchActivity activity;

    public SearchActivity_ViewBinding(SearchActivity activity, View view) {
        // The activity is kept so that unbind can null its fields later.
        this.activity = activity;

        activity.rl_back = Utils.findRequiredViewAsType(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        activity.et_search = Utils.findRequiredViewAsType(view, R.id.et_search, "field 'et_search'", SearchEditText.class);
        activity.ll_record = Utils.findRequiredViewAsType(view, R.id.ll_record, "field 'll_record'", LinearLayout.class);
        activity.ll_default = Utils.findRequiredViewAsType(view, R.id.ll_default, "field 'll_default'", LinearLayout.class);
        activity.flowlayout = Utils.findRequiredViewAsType(view, R.id.flowlayout, "field 'flowlayout'", FlowLayout2.class);
        activity.iv_clear = Utils.findRequiredViewAsType(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
        activity.iv_delete = Utils.findRequiredViewAsType(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
        // ll_recommend is looked up only so that the bind fails if it is missing. The result is
        // dropped, so unbind has nothing to clear for it.
        Utils.findRequiredViewAsType(view, R.id.ll_recommend, "field 'll_recommend'", LinearLayout.class);
        activity.rv_recommend = Utils.findRequiredViewAsType(view, R.id.rv_recommend, "field 'rv_recommend'", WrapRecyclerView.class);
        activity.rv_result = Utils.findRequiredViewAsType(view, R.id.rv_result, "field 'rv_result'", WrapRecyclerView.class);
        activity.ll_empty = Utils.findRequiredViewAsType(view, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Only the first call clears anything. The stored activity is nulled first, so a second
        // call throws IllegalStateException, and then each field assigned in the constructor is
        // set back to null.
        SearchActivity searchActivity = this.activity;
        if (searchActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        searchActivity.rl_back = null;
        searchActivity.et_search = null;
        searchActivity.ll_record = null;
        searchActivity.ll_default = null;
        searchActivity.flowlayout = null;
        searchActivity.iv_clear = null;
        searchActivity.iv_delete = null;
        searchActivity.rv_recommend = null;
        searchActivity.rv_result = null;
        searchActivity.ll_empty = null;
    }
}
