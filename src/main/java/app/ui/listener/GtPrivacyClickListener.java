/*
 * Opens the GT privacy page, using its name and URL from Constant, in CommonBrowserActivity when a
 * CssTextView link is clicked. The link text is ignored, and the context comes from the
 * PreLoginCallback's activity.
 */
package app.ui.listener;

import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.ui.activity.CommonBrowserActivity;
import com.lormedex.ydn.widget.CssTextView;

public final class GtPrivacyClickListener implements CssTextView.OnLinkClickListener {
    public final PreLoginCallback holder;

    public GtPrivacyClickListener(PreLoginCallback callback) {
        this.holder = callback;
    }

    @Override
    public final void onLinkClick(String text) {
        CommonBrowserActivity.start(holder.activity.getContext(), Constant.GtPrivacyName, Constant.GtPrivacyUrl);
    }
}
