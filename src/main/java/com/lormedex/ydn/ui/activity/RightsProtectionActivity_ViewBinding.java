/*
 * Binds the rights-protection screen's views onto the activity's fields and clears them on unbind.
 * Every listed id must be present, because ButterKnife's lookup throws on a missing one. The title
 * bar and the two type labels are looked up only into locals, so they are checked but never stored
 * or cleared.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;

import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.titlbar.TitleBar;

import butterknife.internal.Utils;

import java.util.Objects;

public class RightsProtectionActivity_ViewBinding implements Unbinder {
    public RightsProtectionActivity activity;

    public RightsProtectionActivity_ViewBinding(RightsProtectionActivity activity, View view) {
        this.activity = activity;
        // Looked up only so that a missing title bar makes the bind fail; the result is not kept.
        TitleBar target = Utils.findRequiredViewAsType(view, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        // Throws NullPointerException when no activity was given, before any of its fields is
        // written.
        Objects.requireNonNull(activity);
        activity.tv_order_id = Utils.findRequiredViewAsType(view, R.id.tv_order_id, "field 'tv_order_id'", TextView.class);
        activity.tv_game_name = Utils.findRequiredViewAsType(view, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
        activity.et_cause = Utils.findRequiredViewAsType(view, R.id.et_cause, "field 'et_cause'", AppCompatEditText.class);
        activity.et_des = Utils.findRequiredViewAsType(view, R.id.et_des, "field 'et_des'", AppCompatEditText.class);
        activity.rv_photos = Utils.findRequiredViewAsType(view, R.id.rv_photos, "field 'rv_photos'", WrapRecyclerView.class);
        activity.ll_type1 = Utils.findRequiredViewAsType(view, R.id.ll_type1, "field 'll_type1'", LinearLayout.class);
        activity.iv_type1 = Utils.findRequiredViewAsType(view, R.id.iv_type1, "field 'iv_type1'", ImageView.class);
        // Like the title bar, tv_type1 and tv_type2 must exist but are kept only in locals.
        TextView tv_type1 = Utils.findRequiredViewAsType(view, R.id.tv_type1, "field 'tv_type1'", TextView.class);
        activity.ll_type2 = Utils.findRequiredViewAsType(view, R.id.ll_type2, "field 'll_type2'", LinearLayout.class);
        activity.iv_type2 = Utils.findRequiredViewAsType(view, R.id.iv_type2, "field 'iv_type2'", ImageView.class);
        TextView tv_type2 = Utils.findRequiredViewAsType(view, R.id.tv_type2, "field 'tv_type2'", TextView.class);
        activity.tv_account = Utils.findRequiredViewAsType(view, R.id.tv_account, "field 'tv_account'", TextView.class);
        activity.tv_commit = Utils.findRequiredViewAsType(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    }

    @Override
    public void unbind() {
        // unbind works once. It clears the stored activity first, so a second call throws, and
        // then nulls each field the constructor assigned.
        RightsProtectionActivity rightsProtectionActivity = this.activity;
        if (rightsProtectionActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        rightsProtectionActivity.tv_order_id = null;
        rightsProtectionActivity.tv_game_name = null;
        rightsProtectionActivity.et_cause = null;
        rightsProtectionActivity.et_des = null;
        rightsProtectionActivity.rv_photos = null;
        rightsProtectionActivity.ll_type1 = null;
        rightsProtectionActivity.iv_type1 = null;
        rightsProtectionActivity.ll_type2 = null;
        rightsProtectionActivity.iv_type2 = null;
        rightsProtectionActivity.tv_account = null;
        rightsProtectionActivity.tv_commit = null;
    }
}
