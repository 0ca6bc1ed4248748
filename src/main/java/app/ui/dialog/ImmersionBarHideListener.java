/*
 * When a dialog is dismissed, hides the system bars again for the Activity behind its context,
 * using ImmersionBar.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;

import com.base.BaseDialog;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

public final class ImmersionBarHideListener implements BaseDialog.OnDismissListener {

    public final Context context;

    public ImmersionBarHideListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onDismiss(BaseDialog dialog) {
        // The context must be an Activity, or the cast throws ClassCastException.
        ImmersionBar.with((Activity) context).hideBar(BarHide.FLAG_HIDE_BAR).init();
    }
}
