/*
 * Click handler that dismisses the dialog kept in FreeAreaActivity's dialog field.
 */
package app.ui.listener;

import android.view.View;

import com.lormedex.ydn.ui.activity.FreeAreaActivity;

public final class FreeAreaDismissListener implements View.OnClickListener {
    public final FreeAreaActivity activity;

    @Override
    public final void onClick(View view) {
        // The dialog field must be set before a click arrives, or this throws
        // NullPointerException.
        activity.dialog.dismiss();
    }

    public FreeAreaDismissListener(FreeAreaActivity activity) {
        this.activity = activity;
    }
}
