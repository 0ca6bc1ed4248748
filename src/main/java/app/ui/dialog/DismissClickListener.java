/*
 * Click handler that dismisses the BottomMenuDialogBuilder passed to it; attach it to any view
 * that should close that menu.
 */
package app.ui.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final BottomMenuDialogBuilder dialog;

    public DismissClickListener(BottomMenuDialogBuilder dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
