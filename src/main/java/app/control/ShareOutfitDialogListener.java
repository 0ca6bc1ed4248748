/*
 * Confirm callback for the outfit dialog: it dismisses the dialog and then calls useShareOutfit
 * with true on the stored ControlView for the stored entity.
 */
package app.control;

import com.base.BaseDialog;
import com.lormedex.ydn.entity.KeyboardListEntity;
import com.lormedex.ydn.widget.createView.ControlView;

import java.util.Objects;

import app.ui.dialog.SingleCallback;

public final class ShareOutfitDialogListener implements SingleCallback {

    public final ControlView controlView;

    public final KeyboardListEntity keyboardEntity;

    public ShareOutfitDialogListener(ControlView controlView, KeyboardListEntity keyboardListEntity) {
        this.controlView = controlView;
        this.keyboardEntity = keyboardListEntity;
    }

    @Override
    public final void onConfirm(BaseDialog dialog) {

        // The view is checked before the dialog is dismissed, so a null view throws and leaves the
        // dialog open.
        Objects.requireNonNull(controlView);
        // A null dialog is tolerated, and useShareOutfit still runs.
        if (dialog != null) {
            dialog.dismiss();
        }

        controlView.useShareOutfit(true, keyboardEntity);
    }
}
