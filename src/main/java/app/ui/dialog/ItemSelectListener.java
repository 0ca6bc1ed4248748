/*
 * Callback that receives the dialog and the CommonItemEntity the user tapped in it.
 */
package app.ui.dialog;

import com.base.BaseDialog;
import com.lormedex.ydn.entity.CommonItemEntity;

public interface ItemSelectListener {

    /**
     * 点击对话框
     */
    void onItemSelected(BaseDialog dialog, CommonItemEntity itemEntity);
}
