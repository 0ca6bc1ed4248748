package app.ui.dialog;

import android.view.View;

/**
 * Closes the edit-info dialog on any click, whichever view was tapped.
 */
public final class DialogDismissListener implements View.OnClickListener {

    public final EditInfoDialogBuilder dialog;

    public DialogDismissListener(EditInfoDialogBuilder dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
