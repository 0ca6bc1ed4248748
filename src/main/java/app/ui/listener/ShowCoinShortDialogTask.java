/*
 * Builds and shows a coin-shortage dialog on GamePlayActivity and stores it in the activity's
 * pendingDialog field, where the cancel handler reads it back. Confirm opens the VIP center:
 * through startWithItem when source equals highPlayC, otherwise through start with
 * Constant.PlayMemberCallback. Cancel dismisses pendingDialog and opens the pay page.
 */
package app.ui.listener;

import com.base.BaseDialog;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.ui.activity.GamePlayActivity;
import com.lormedex.ydn.ui.activity.VipCenterActivity;
import com.lormedex.ydn.widget.dialog.CoinShortDialog;

import app.ui.dialog.CoinShortDialogCallback;

public class ShowCoinShortDialogTask implements Runnable {
    public final GamePlayActivity activity;
    public final String source;

    public ShowCoinShortDialogTask(GamePlayActivity gamePlayActivity, String str) {
        this.activity = gamePlayActivity;
        this.source = str;
    }

    public void run() {
        GamePlayActivity gamePlayActivity = this.activity;
        CoinShortDialog.Builder builder = new CoinShortDialog.Builder(gamePlayActivity.getContext());
        builder.listener = new CoinShortDialogCallback() {
            public void onConfirm(BaseDialog baseDialog) {
                // The literal comes first in equals, so a null source takes the else branch
                // without throwing.
                if ("highPlayC".equals(ShowCoinShortDialogTask.this.source)) {
                    VipCenterActivity.startWithItem(ShowCoinShortDialogTask.this.activity.getContext(), 0, -1, 1);
                } else {
                    VipCenterActivity.start(ShowCoinShortDialogTask.this.activity.getContext(), 0, Constant.PlayMemberCallback);
                }
            }

            public void onCancel(BaseDialog baseDialog) {
                ShowCoinShortDialogTask.this.activity.pendingDialog.dismiss();
                ShowCoinShortDialogTask.this.activity.openPayPage();
            }
        };
        // The listener is attached before create, so the built dialog carries these handlers.
        gamePlayActivity.pendingDialog = builder.create();
        GamePlayActivity gamePlayActivity2 = this.activity;
        // Showing is skipped once the activity is finishing, because a dialog shown then may have
        // no window to attach to.
        if (gamePlayActivity2.pendingDialog != null && !gamePlayActivity2.isFinishing()) {
            this.activity.pendingDialog.show();
        }
    }
}
