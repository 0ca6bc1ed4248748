/*
 * Saves the selected item's id under videoPlaySet in MMKV and shows its name in the settings
 * label. It then dismisses the dialog if one was given.
 */
package app.ui.listener;

import com.base.BaseDialog;
import com.lormedex.ydn.entity.CommonItemEntity;
import com.lormedex.ydn.helper.MMKVUtils;
import com.lormedex.ydn.ui.activity.SetActivity;

import java.util.Objects;

import app.ui.dialog.ItemSelectListener;

public final class VideoPlaySetListener implements ItemSelectListener {
    public final  SetActivity activity;

    public VideoPlaySetListener(SetActivity setActivity) {
        this.activity = setActivity;
    }

    @Override // app.ui.dialog.ItemSelectListener
    public final void onItemSelected(BaseDialog baseDialog, CommonItemEntity commonItemEntity) {
        Objects.requireNonNull(activity);
        int id = commonItemEntity.getId();
        MMKVUtils.get().putInt("videoPlaySet", id);
        activity.tv_play_set.setText(commonItemEntity.getName());
        // The preference and label are updated even when no dialog is passed.
        if (baseDialog == null) {
            return;
        }
        baseDialog.dismiss();
    }
}
