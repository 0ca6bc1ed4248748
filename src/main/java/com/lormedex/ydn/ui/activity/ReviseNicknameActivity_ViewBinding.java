/*
 * Binds the nickname screen's three views onto the given activity's fields and clears them again
 * on unbind. The constructor looks each id up in the root view and casts it, and ButterKnife's
 * lookup throws when an id is missing. unbind works only once: the stored activity is cleared
 * first, so a second call throws.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;

import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.titlbar.TitleBar;

import butterknife.internal.Utils;

public class ReviseNicknameActivity_ViewBinding implements Unbinder {
    public ReviseNicknameActivity activity;

    public ReviseNicknameActivity_ViewBinding(ReviseNicknameActivity activity, View view) {
        this.activity = activity;
        activity.ll_end = Utils.findRequiredViewAsType(view, R.id.ll_end, "field 'll_end'", RelativeLayout.class);
        activity.et_name = Utils.findRequiredViewAsType(view, R.id.et_name, "field 'et_name'", AppCompatEditText.class);
        activity.titlebar = Utils.findRequiredViewAsType(view, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    }

    @Override
    public void unbind() {
        ReviseNicknameActivity reviseNicknameActivity = this.activity;
        if (reviseNicknameActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        reviseNicknameActivity.ll_end = null;
        reviseNicknameActivity.et_name = null;
        reviseNicknameActivity.titlebar = null;
    }
}
