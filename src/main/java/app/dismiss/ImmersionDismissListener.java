/*
 * Dismiss listener that hides the system bars through ImmersionBar once the dialog goes away.
 */
package app.dismiss;

import com.base.BaseDialog;
import com.lormedex.ydn.base.MActivity;

public final class ImmersionDismissListener implements BaseDialog.OnDismissListener {
    public final MActivity activity;

    public ImmersionDismissListener(MActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(BaseDialog dialog) {
        // init() is what applies the change; FLAG_HIDE_BAR hides the status and navigation bars
        // together.
        com.gyf.immersionbar.ImmersionBar.with(activity).hideBar(com.gyf.immersionbar.BarHide.FLAG_HIDE_BAR).init();
    }
}
