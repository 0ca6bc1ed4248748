/*
 * Runs when deletion of the open message is confirmed in a dialog. It closes the dialog, posts a
 * delete request for the message id, and on code 0 toasts and closes the detail page. Other codes
 * show the server msg, and exceptions show their message.
 */
package app.client.core.ui.activity;

import com.alibaba.fastjson.JSONObject;
import com.base.BaseDialog;
import com.base.https.EasyHttp;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.entity.CommonItemEntity;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.activity.MessageDetailActivity;

import app.ui.dialog.ItemSelectListener;
import app.util.text.TextHelper;

/**
 * 确认删除当前消息：请求删除，成功后关闭详情页，失败提示 msg
 */
public final class DeleteConfirmListener implements ItemSelectListener {

    public final MessageDetailActivity activity;

    public DeleteConfirmListener(MessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(BaseDialog dialog, CommonItemEntity itemEntity) {
        // Runs before the null check, so the dialog closes even when there is nothing to delete.
        if (dialog != null) dialog.dismiss();
        // 没有消息时无可删除
        if (activity.messageEntity == null) return;
        // The activity is passed as the request's owner. The message id is appended directly to
        // the delMessage path.
        EasyHttp.post(activity)
                .api(YdnApi.delMessage + activity.messageEntity.getId())
                .request(new HttpCallback<>(new OnHttpListener() {
                    @Override
                    public void onFail(Exception e) {
                        activity.toast(e.getMessage());
                    }

                    @Override
                    public void onSucceed(Object result) {
                        JSONObject json = TextHelper.parseJsonObject(result);
                        if (json.getIntValue("code") == 0) {
                            activity.toast("删除成功");
                            // Closes the detail page only after the server confirms the delete.
                            activity.finish();
                        } else {
                            activity.toast(json.getString("msg"));
                        }
                    }
                }));
    }
}
