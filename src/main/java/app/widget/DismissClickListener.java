/*
 * Click listener that closes the given LuckDialog, whichever view was clicked.
 */
package app.widget;

import android.view.View;

import com.lormedex.ydn.widget.LuckDialog;

public final class DismissClickListener implements View.OnClickListener {

    public final LuckDialog dialog;

    public DismissClickListener(LuckDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
