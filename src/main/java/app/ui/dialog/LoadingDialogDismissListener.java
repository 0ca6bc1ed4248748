/*
 * When the loading dialog closes, ends its rotation animator if one exists, then clears both the
 * animator and image references held by that dialog.
 */
package app.ui.dialog;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;

import com.lormedex.ydn.widget.dialog.LoadingDialog;

public final class LoadingDialogDismissListener implements DialogInterface.OnDismissListener {
    public final LoadingDialog loadingDialog;

    public LoadingDialogDismissListener(LoadingDialog dialog) {
        this.loadingDialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        ObjectAnimator rotateAnimator = loadingDialog.rotateAnimator;
        if (rotateAnimator != null) {
            rotateAnimator.end();
        }

        this.loadingDialog.rotateAnimator = null;
        this.loadingDialog.loadingImage = null;
    }
}
