/*
 * Confirm and cancel callbacks for a text dialog on the personal info screen. Both dismiss the
 * dialog when one is given. Only confirm goes further, calling choosePhoto(true).
 */
package app.ui.listener;

import com.base.BaseDialog;
import com.lormedex.ydn.ui.activity.PersonInfoActivity;

import app.ui.dialog.TextDialogCallback;

public class PersonInfoEnableListener implements TextDialogCallback {

    public final PersonInfoActivity activity;

	public PersonInfoEnableListener(PersonInfoActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onConfirm(BaseDialog dialog) {
		if (dialog != null) {
			dialog.dismiss();
		}
		// The true argument is the only difference from PersonInfoDisableListener's confirm path.
		activity.choosePhoto(true);
    }

    @Override
    public void onCancel(BaseDialog dialog) {
		if (dialog != null) {
			dialog.dismiss();
		}
    }
}
