/*
 * Link handler in the privacy protocol dialog that opens the in-app browser at the
 * collection-frequency section of the privacy page.
 */
package app.ui.dialog;

import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.ui.activity.CommonBrowserActivity;
import com.lormedex.ydn.widget.CssTextView;
import com.lormedex.ydn.widget.dialog.PrivacyProtocolDialog;

public final class CollectFrequencyLinkListener implements CssTextView.OnLinkClickListener {

    public final PrivacyProtocolDialog.Builder builder;

    public CollectFrequencyLinkListener(PrivacyProtocolDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void onLinkClick(String s) {
        // The fragment suffix jumps to that section, and the clicked link text is ignored.
        CommonBrowserActivity.start(builder.getContext(), "采集频率与触发说明", Constant.Privacy + "#collect-frequency");
    }
}
