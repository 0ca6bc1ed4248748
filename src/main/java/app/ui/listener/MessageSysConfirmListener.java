/*
 * Dialog callback for MessageSysDetailActivity that deletes the message it shows. It posts to
 * delMessage with the message id appended to the path and lets MessageSysDeleteHttpListener handle
 * the reply. The dialog is then closed.
 */
package app.ui.listener;

import com.base.BaseDialog;
import com.base.https.EasyHttp;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.entity.CommonItemEntity;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.activity.MessageSysDetailActivity;

import java.util.HashMap;
import java.util.Map;

import app.ui.dialog.ItemSelectListener;

public final class MessageSysConfirmListener implements ItemSelectListener {
    public final MessageSysDetailActivity activity;


    @Override
    public final void onItemSelected(BaseDialog dialog, CommonItemEntity item) {
        Map<String, String> map = new HashMap<>();
        // The selected item is not inspected, so any choice made in the dialog sends the delete.
        EasyHttp.post(activity).api(YdnApi.delMessage + activity.messageEntity.getId()).request(new HttpCallback<>(new MessageSysDeleteHttpListener(activity)));
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public MessageSysConfirmListener(MessageSysDetailActivity messageSysDetailActivity) {
        this.activity = messageSysDetailActivity;
    }
}
