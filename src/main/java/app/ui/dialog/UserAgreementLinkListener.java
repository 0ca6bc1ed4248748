/*
 * Link handler in the privacy protocol dialog that opens the user agreement page in the in-app
 * browser under an agreement title.
 */
package app.ui.dialog;

import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.ui.activity.CommonBrowserActivity;
import com.lormedex.ydn.widget.CssTextView;
import com.lormedex.ydn.widget.dialog.PrivacyProtocolDialog;

public final class UserAgreementLinkListener implements CssTextView.OnLinkClickListener {

    public final PrivacyProtocolDialog.Builder builder;

    public UserAgreementLinkListener(PrivacyProtocolDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void onLinkClick(String content) {
        // The clicked text is ignored, and every click opens the same page.
        CommonBrowserActivity.start(builder.getContext(),
                "用户协议", Constant.Protocol);
    }
}
