/*
 * Handles the free-area config response. On code 0 it asks the activity to request the free zone
 * again and reload member info.
 */
package app.ui.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.ui.activity.FreeAreaActivity;

public class FreeAreaConfigHttpListener implements OnHttpListener {
  public final FreeAreaActivity activity;

  /**
   * The server msg is toasted only when this is false, and then for every code, success or not.
   */
  public final boolean showToast;

  public FreeAreaConfigHttpListener(FreeAreaActivity activity, boolean showToast) {
    this.activity = activity;
    this.showToast = showToast;
  }

  @Override
  public void onFail(Exception e) {
    // Failures toast the exception's own message as is.
    activity.toast(e.getMessage());
  }

  @Override
  public void onSucceed(Object result) {
    try {
      Logger.d(result.toString());
      JSONObject data = JSON.parseObject(result.toString());
      int code = data.getInteger("code");
      String msg = data.getString("msg");
      if (!showToast) {
        activity.toast(msg);
      }
      if (0 == code) {
        // The free zone is requested before member info is loaded.
        activity.requestFreeZone();
        activity.loadMemberInfo();
      }
    } catch (Exception e) {
      activity.toast("数据加载异常");
      e.printStackTrace();
    }
  }
}
