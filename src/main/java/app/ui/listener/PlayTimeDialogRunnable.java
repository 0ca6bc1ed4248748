/*
 * Shows the short play time dialog on the game screen and wires its two buttons. Confirm opens the
 * VIP center: the text "highPlayC" opens it on a chosen item, and any other text opens it with the
 * PlayMemberCallback request. Cancel dismisses the dialog through the activity's playMemberDialog
 * field, which run sets to the dialog it creates.
 */
package app.ui.listener;

import com.base.BaseDialog;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.ui.activity.GamePlayActivity;
import com.lormedex.ydn.ui.activity.VipCenterActivity;
import com.lormedex.ydn.widget.dialog.PlayTimeShortDialog;

import app.ui.dialog.OptionCallback;

public class PlayTimeDialogRunnable implements Runnable {

	private final GamePlayActivity activity;
	private final String text;

	public PlayTimeDialogRunnable(GamePlayActivity activity, String s) {
		this.activity = activity;
		text = s;
	}

	@Override
	public void run() {

		PlayTimeShortDialog.Builder builder = new PlayTimeShortDialog.Builder(activity.getContext());
		builder.listener = new OptionCallback() {
			@Override
			public void onConfirm(BaseDialog dialog) {
				if ("highPlayC".equals(text)) {
					VipCenterActivity.startWithItem(activity.getContext(), 0, -1, 1);
				} else {
					VipCenterActivity.start(activity.getContext(), 0, Constant.PlayMemberCallback);
				}
			}

			@Override
			public void onCancel(BaseDialog dialog) {
				activity.playMemberDialog.dismiss();
			}
		};
		activity.playMemberDialog = builder.create();
		// The dialog is shown only while the activity is not finishing, so no window is added to a
		// closing screen.
		if (activity.playMemberDialog != null && !activity.isFinishing()) {
			activity.playMemberDialog.show();
		}
	}
}
