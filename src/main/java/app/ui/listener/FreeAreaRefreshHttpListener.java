/*
 * Handles a free-area response. On code 0 it reloads the free zone and the member info; any other
 * code toasts the server msg. Network failures and parse errors toast as well.
 */
package app.ui.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.ui.activity.FreeAreaActivity;

public class FreeAreaRefreshHttpListener implements OnHttpListener {
  public final FreeAreaActivity activity;

  public FreeAreaRefreshHttpListener(FreeAreaActivity activity) {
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
      // A missing code unboxes null and lands in the catch block as a load error.
      int code = data.getInteger("code");
      String msg = data.getString("msg");
      if (0 == code) {
        activity.requestFreeZone();
        activity.loadMemberInfo();
      } else {
        activity.toast(msg);
      }
    } catch (Exception e) {
      activity.toast("数据加载异常");
      e.printStackTrace();
    }
  }
}
