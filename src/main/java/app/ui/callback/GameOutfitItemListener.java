/*
 * Routes actions on an item of the game equipment list by tag. Tag 1 asks for confirmation in a
 * SizedConfirmDialog, whose GameOutfitConfirmListener calls applyOutfit with true. Tag 2 calls
 * applyOutfit with false at once. Any other tag opens the outfit preview, and a null entry is
 * ignored.
 */
package app.ui.callback;

import com.lormedex.ydn.entity.KeyboardListEntity;
import com.lormedex.ydn.ui.activity.OutfitPreviewActivity;
import com.lormedex.ydn.ui.adapter.GameEquipAdapter;
import com.lormedex.ydn.ui.fragment.GameOutfitFragment;
import app.ui.dialog.SizedConfirmDialog;

public final class GameOutfitItemListener implements GameEquipAdapter.EquipCallback {
    
    public final GameOutfitFragment fragment;
    
    public final void onEquipAction(final KeyboardListEntity keyboardListEntity, final int tag) {
        if (keyboardListEntity != null) {
            if (1 == tag) {
                final SizedConfirmDialog dialog = new SizedConfirmDialog(fragment.getContext(), true);
                dialog.listener = new GameOutfitConfirmListener(fragment, keyboardListEntity);
                dialog.show();
            }
            else if (2 == tag) {
                fragment.applyOutfit(false, "" + keyboardListEntity.getId());
            }
            else {
                OutfitPreviewActivity.start(fragment.getContext(), keyboardListEntity);
            }
        }
    }
    
    public GameOutfitItemListener(final GameOutfitFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
