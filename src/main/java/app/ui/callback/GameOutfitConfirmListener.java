/*
 * Confirm handler of the outfit dialog. It dismisses the dialog when one is passed, then asks the
 * outfit fragment to apply the captured keyboard entry, passing true and the entry id converted to
 * a string.
 */
package app.ui.callback;

import app.ui.dialog.SingleCallback;
import com.base.BaseDialog;
import com.lormedex.ydn.entity.KeyboardListEntity;
import com.lormedex.ydn.ui.fragment.GameOutfitFragment;

public final class GameOutfitConfirmListener implements SingleCallback {
    
    public final GameOutfitFragment fragment;
    public final KeyboardListEntity entity;
    
    @Override
    public final void onConfirm(final BaseDialog baseDialog) {
        if (baseDialog != null) {
            baseDialog.dismiss();
        }
        fragment.applyOutfit(true, "" + entity.getId());
    }
    
    public GameOutfitConfirmListener(final GameOutfitFragment fragment, final KeyboardListEntity entity) {
        super();
        this.fragment = fragment;
        this.entity = entity;
    }
}
