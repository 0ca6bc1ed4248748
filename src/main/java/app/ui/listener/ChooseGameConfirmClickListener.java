/*
 * Confirm-button handler that reports the selected game's product id and name to the static
 * ChooseGameActivity.gameSelectListener, then dismisses the loading dialog and closes the
 * activity.
 */
package app.ui.listener;

import android.view.View;

import com.lormedex.ydn.ui.activity.ChooseGameActivity;

/**
 * 确认按钮监听
 */
public final class ChooseGameConfirmClickListener implements View.OnClickListener {

    private final ChooseGameActivity activity;

    public ChooseGameConfirmClickListener(ChooseGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View it) {
        // selectedGame must be set and the static listener assigned before the click, or this call
        // throws.
        ChooseGameActivity.gameSelectListener.onGameSelected(activity.selectedGame.getProduct_id(), activity.selectedGame.getGame_name());
        activity.loadingDialog.dismiss();
        activity.finish();
    }
}
