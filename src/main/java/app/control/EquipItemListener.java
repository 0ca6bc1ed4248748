/*
 * Sends equipment list actions for one keyboard entity to the ControlView. Action 1 shows a
 * confirmation dialog whose callback calls useShareOutfit with true, action 2 calls useShareOutfit
 * with false at once, and action 3 opens OutfitPreviewActivity.
 */
package app.control;

import com.lormedex.ydn.entity.KeyboardListEntity;
import com.lormedex.ydn.ui.activity.OutfitPreviewActivity;
import com.lormedex.ydn.ui.adapter.EquipAdapter;
import com.lormedex.ydn.widget.createView.ControlView;

import java.util.Objects;

import app.ui.dialog.SizedConfirmDialog;

public final class EquipItemListener implements EquipAdapter.EquipListener {

    public final ControlView controlView;

    public EquipItemListener(ControlView controlView) {
        this.controlView = controlView;
    }

    public final void onItemAction(KeyboardListEntity keyboardListEntity, int action) {
        // A null view fails fast with NullPointerException, before the null-entity check runs.
        Objects.requireNonNull(controlView);
        // A null entity, or any action other than 1, 2 or 3, does nothing.
        if (keyboardListEntity == null) {
            return;
        }

        if (1 == action) {

            // The entity reaches the confirm callback through ShareOutfitDialogListener, which
            // dismisses the dialog before it acts.
            SizedConfirmDialog dialog = new SizedConfirmDialog(controlView.getContext(), false);
            dialog.listener = new ShareOutfitDialogListener(controlView, keyboardListEntity);
            dialog.show();

        } else if (2 == action) {

            controlView.useShareOutfit(false, keyboardListEntity);

        } else if (3 == action) {

            OutfitPreviewActivity.start(controlView.getContext(), keyboardListEntity);

        }
    }
}
