/*
 * On dismiss, hides the system bars of the host activity again through ImmersionBar. The context
 * must be an Activity, or the cast throws ClassCastException.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;

import com.base.BaseDialog;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

public final class ImmersionHideOnDismiss implements BaseDialog.OnDismissListener {
    public final Context context;

    public ImmersionHideOnDismiss(Context context) {
        this.context = context;
    }

    @Override
    public final void onDismiss(BaseDialog baseDialog) {
        ImmersionBar.with((Activity) context).hideBar(BarHide.FLAG_HIDE_BAR).init();
    }
}
