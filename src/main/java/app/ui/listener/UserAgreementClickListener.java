/*
 * Link handler for a CssTextView on the login screen: any link click, whatever its text, opens
 * CommonBrowserActivity with a fixed title and the Constant.Protocol address.
 */
package app.ui.listener;

import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.ui.activity.CommonBrowserActivity;
import com.lormedex.ydn.ui.activity.LoginActivity;
import com.lormedex.ydn.widget.CssTextView;

public final class UserAgreementClickListener implements CssTextView.OnLinkClickListener {

    public final LoginActivity activity;

    public UserAgreementClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLinkClick(String text) {
        CommonBrowserActivity.start(activity.getContext(), "用户协议", Constant.Protocol);
    }
}
