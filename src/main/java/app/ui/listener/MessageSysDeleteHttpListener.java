/*
 * Handles the response to deleting a system message. Code 0 toasts success and finishes the detail
 * activity; any other code toasts the server msg.
 */
package app.ui.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.ui.activity.MessageSysDetailActivity;

public class MessageSysDeleteHttpListener implements OnHttpListener {
  public final MessageSysDetailActivity activity;

  public MessageSysDeleteHttpListener(MessageSysDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFail(Exception e) {
    activity.toast(e.getMessage());
  }

  @Override
  public void onSucceed(Object result) {
    try {
      Logger.d(result.toString());
      JSONObject data = JSON.parseObject(result.toString());
      int code = data.getInteger("code");
      String msg = data.getString("msg");
      if (0 == code) {
        activity.toast("删除成功");
        // The detail screen closes only after a successful delete; on failure it stays open.
        activity.finish();
      } else {
        activity.toast(msg);
      }
    } catch (Exception e) {
      activity.toast("数据加载异常");
      e.printStackTrace();
    }
  }
}
