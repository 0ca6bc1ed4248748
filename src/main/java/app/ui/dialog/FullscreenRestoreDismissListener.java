/*
 * Dialog dismiss listener that reapplies ImmersionBar to the host activity with the system bars
 * hidden each time the dialog closes.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;

import com.base.BaseDialog;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 弹框适配沉浸式
 */
public final class FullscreenRestoreDismissListener implements BaseDialog.OnDismissListener {

    public final Context context;

    public FullscreenRestoreDismissListener(Context context){
        this.context = context;
    }

    @Override
    public final void onDismiss(BaseDialog dialog) {
        // Casts the stored context to Activity, so a non-Activity context throws
        // ClassCastException on dismissal.
        ImmersionBar.with((Activity) context)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
    }
}
