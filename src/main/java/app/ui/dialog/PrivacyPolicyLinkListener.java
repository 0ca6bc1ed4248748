/*
 * Link handler in the privacy protocol dialog that opens the privacy policy page in the in-app
 * browser, titled with the policy name.
 */
package app.ui.dialog;

import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.ui.activity.CommonBrowserActivity;
import com.lormedex.ydn.widget.CssTextView;
import com.lormedex.ydn.widget.dialog.PrivacyProtocolDialog;

public final class PrivacyPolicyLinkListener implements CssTextView.OnLinkClickListener {

    public final PrivacyProtocolDialog.Builder builder;

    public PrivacyPolicyLinkListener(PrivacyProtocolDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void onLinkClick(String content) {
        // The clicked text is ignored, and the target page is fixed.
        CommonBrowserActivity.start(builder.getContext(), "隐私政策", Constant.Privacy);
    }
}
