/*
 * Item handler for the rights-protection option dialog that opens the activity's picker for the
 * chosen option and then dismisses the dialog.
 */
package app.ui.listener;

import com.base.BaseDialog;
import com.lormedex.ydn.entity.CommonItemEntity;
import com.lormedex.ydn.ui.activity.RightsProtectionActivity;

import app.ui.dialog.ItemSelectListener;

public final class ProtectionOptionListener implements ItemSelectListener {
    private final RightsProtectionActivity activity;

    public ProtectionOptionListener(RightsProtectionActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(BaseDialog dialog, CommonItemEntity data) {
        int id = data.getId();
        // id 1 calls openPicker(false) and id 2 calls openPicker(true); any other id opens
        // nothing.
        if (1 == id) {
            this.activity.openPicker(false);
        } else if (2 == id) {
            this.activity.openPicker(true);
        }
        // The dialog is dismissed whatever the id, as long as it is not null.
        if (dialog != null) {
            dialog.dismiss();
            return;
        }
    }
}
