/*
 * When a dialog is dismissed, hides the system bars again on GamePlayActivity through
 * ImmersionBar. The builder is taken for the activity, set to FLAG_HIDE_BAR, and applied by init.
 * The dismissed dialog itself is not used.
 */
package app.ui.listener;

import com.base.BaseDialog;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lormedex.ydn.ui.activity.GamePlayActivity;

import java.util.Objects;

public final class HideBarOnDismissListener implements BaseDialog.OnDismissListener {
    public final GamePlayActivity activity;

    public HideBarOnDismissListener(GamePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(BaseDialog dialog) {
        Objects.requireNonNull(activity);
        ImmersionBar with = ImmersionBar.with(activity);
        BarHide barHide = BarHide.FLAG_HIDE_BAR;
        with.hideBar(barHide).init();
    }
}
