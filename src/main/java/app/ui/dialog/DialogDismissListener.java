/*
 * Click handler that closes its InputFormDialog without reading any input, whichever view it is
 * attached to.
 */
package app.ui.dialog;

import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {

    public final InputFormDialog dialog;

    public DialogDismissListener(InputFormDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
