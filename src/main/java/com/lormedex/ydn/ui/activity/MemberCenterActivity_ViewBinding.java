/*
 * Connects the views of a MemberCenterActivity layout to fields of the activity for ButterKnife,
 * and later clears them. The constructor looks up ten views by resource id under the given root
 * and casts each one to its field type. unbind sets those same fields back to null and can succeed
 * only once per binding.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.CssTextView;
import com.lormedex.ydn.widget.LastLineSpaceTextView;
import com.lormedex.ydn.widget.bannerview.BannerViewPager;
import com.lormedex.ydn.widget.titlbar.TitleBar;

import butterknife.internal.Utils;

public class MemberCenterActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind runs; a null value marks the binding as already
     * cleared.
     */
    public MemberCenterActivity target;

    public MemberCenterActivity_ViewBinding(MemberCenterActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source or the view is not of the given
        // class, and it names the field in the message. A layout missing any of these ids
        // therefore fails at bind time rather than at first use.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerViewPager.class);
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        target.ll_rights = Utils.findRequiredViewAsType(source, R.id.ll_rights, "field 'll_rights'", LinearLayout.class);
        target.rv_item1 = Utils.findRequiredViewAsType(source, R.id.rv_item1, "field 'rv_item1'", WrapRecyclerView.class);
        target.rv_item2 = Utils.findRequiredViewAsType(source, R.id.rv_item2, "field 'rv_item2'", WrapRecyclerView.class);
        target.rv_item3 = Utils.findRequiredViewAsType(source, R.id.rv_item3, "field 'rv_item3'", WrapRecyclerView.class);
        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", LastLineSpaceTextView.class);
        target.tv_privacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tv_privacy'", CssTextView.class);
        target.tv_button = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tv_button'", TextView.class);
        target.tv_privilege = Utils.findRequiredViewAsType(source, R.id.tv_privilege, "field 'tv_privilege'", LastLineSpaceTextView.class);
    }

    @Override
    public void unbind() {
        // Copying to a local and nulling this.target before the fields means a second unbind finds
        // null and throws, instead of quietly repeating.
        MemberCenterActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this, none of the activity's bound fields still refers to a view from the old
        // layout.
        target.banner = null;
        target.titlebar = null;
        target.ll_rights = null;
        target.rv_item1 = null;
        target.rv_item2 = null;
        target.rv_item3 = null;
        target.tv_tips = null;
        target.tv_privacy = null;
        target.tv_button = null;
        target.tv_privilege = null;
    }
}
