/*
 * Opens the privacy policy page in CommonBrowserActivity whenever a privacy link in the
 * CssTextView is clicked. It uses Constant.Privacy rather than the clicked link, with the holder's
 * activity as context.
 */
package app.ui.listener;

import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.ui.activity.CommonBrowserActivity;
import com.lormedex.ydn.widget.CssTextView;

public final class PrivacyLinkListener implements CssTextView.OnPrivacyClickListener {
    public final PreLoginCallback holder;

    @Override
    public final void onPrivacyClick(String link) {
        CommonBrowserActivity.start(holder.activity.getContext(), "隐私政策", Constant.Privacy);
    }

    public PrivacyLinkListener(PreLoginCallback holder) {
        this.holder = holder;
    }
}
