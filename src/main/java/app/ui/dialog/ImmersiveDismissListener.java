/*
 * When a dialog is dismissed, hides the system bars again through ImmersionBar for the stored
 * context, which must be an Activity or the cast throws.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;

import com.base.BaseDialog;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

public final class ImmersiveDismissListener implements BaseDialog.OnDismissListener {

    public final Context context;

    public ImmersiveDismissListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onDismiss(BaseDialog dialog) {
        ImmersionBar.with((Activity) this.context).hideBar(BarHide.FLAG_HIDE_BAR).init();
    }
}
