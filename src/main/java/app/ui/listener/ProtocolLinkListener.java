/*
 * Opens the user agreement in the in-app browser when its link in the login screen's privacy text
 * is tapped. The link name passed in is ignored, and the URL always comes from Constant.Protocol.
 */
package app.ui.listener;

import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.ui.activity.CommonBrowserActivity;
import com.lormedex.ydn.ui.activity.LoginActivity;
import com.lormedex.ydn.widget.CssTextView;

/**
 *    desc   : 协议点击回调
 */
public final class ProtocolLinkListener implements CssTextView.OnLinkClickListener {

    public final LoginActivity parent;

    public ProtocolLinkListener(LoginActivity parent) {
        this.parent = parent;
    }

    @Override
    public final void onLinkClick(String name) {
        CommonBrowserActivity.start(parent.getContext(), "用户协议", Constant.Protocol);
    }
}
