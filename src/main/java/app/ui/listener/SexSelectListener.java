/*
 * Applies a sex choice from an item dialog to PersonInfoActivity. The item id is stored in sex,
 * the label is updated, the change goes through updateUserInfo with empty strings for the other
 * two arguments, and the dialog is dismissed.
 */
package app.ui.listener;

import com.base.BaseDialog;
import com.lormedex.ydn.entity.CommonItemEntity;
import com.lormedex.ydn.ui.activity.PersonInfoActivity;

import app.ui.dialog.ItemSelectListener;

import java.util.Objects;

public final class SexSelectListener implements ItemSelectListener {
    public final PersonInfoActivity activity;

    @Override
    public final void onItemSelected(BaseDialog dialog, CommonItemEntity data) {
        Objects.requireNonNull(activity);
        int id = data.getId();
        activity.sex = id;
        // Only ids 1 and 2 change the label; any other id is still stored and sent, and the old
        // text stays shown.
        if (1 == id) {
            activity.tv_sex.setText("男");
        } else if (2 == id) {
            activity.tv_sex.setText("女");
        }
        activity.updateUserInfo("", activity.sex, "");
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public SexSelectListener(PersonInfoActivity activity) {
        this.activity = activity;
    }
}
