/*
 * Opens the privacy policy page, titled 隐私政策, at Constant.Privacy in CommonBrowserActivity when a
 * CssTextView link is clicked. The LoginActivity is used as the context, and the link text is
 * ignored.
 */
package app.ui.listener;

import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.ui.activity.CommonBrowserActivity;
import com.lormedex.ydn.ui.activity.LoginActivity;
import com.lormedex.ydn.widget.CssTextView;

public final class PrivacyClickListener implements CssTextView.OnLinkClickListener {
    public final LoginActivity activity;

    @Override
    public final void onLinkClick(String text) {
        CommonBrowserActivity.start(activity.getContext(), "隐私政策", Constant.Privacy);
    }

    public PrivacyClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }
}
