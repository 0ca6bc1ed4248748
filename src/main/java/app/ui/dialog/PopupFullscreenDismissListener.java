/*
 * Popup-window dismiss listener that reapplies ImmersionBar, with the system bars hidden, to the
 * host activity each time the popup closes.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;

import com.base.BasePopupWindow;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 弹框适配沉浸式
 */
public final class PopupFullscreenDismissListener implements BasePopupWindow.OnDismissListener {

    public final Context context;

    public PopupFullscreenDismissListener(Context context){
        this.context = context;
    }

    @Override
    public final void onDismiss(BasePopupWindow popup) {
        // Casts the stored context to Activity, so a non-Activity context throws
        // ClassCastException on dismissal.
        ImmersionBar.with((Activity) context)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
    }
}
