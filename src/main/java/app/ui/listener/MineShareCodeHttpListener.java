/*
 * Handles the invite-code response. On code 0 it writes data.code into the activity's share_id
 * view. Failures, error codes and parse errors are only logged and never shown to the user.
 */
package app.ui.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.ui.activity.MineShareActivity;

public class MineShareCodeHttpListener implements OnHttpListener {
  public final MineShareActivity activity;

  public MineShareCodeHttpListener(MineShareActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFail(Exception e) {
    Logger.d(e.getMessage());
  }

  @Override
  public void onSucceed(Object result) {
    // This call is outside the try, so a null result throws out of onSucceed instead of being
    // caught.
    Logger.d(result.toString());
    try {
      JSONObject data = JSON.parseObject(result.toString());
      int code = data.getInteger("code");
      String msg = data.getString("msg");
      if (0 == code) {
        JSONObject invite = data.getJSONObject("data");
        String shareCode = invite.getString("code");
        activity.share_id.setText(shareCode);
      } else {
        Logger.d(msg);
      }
    } catch (Exception e) {
      Logger.d("数据加载异常");
      e.printStackTrace();
    }
  }
}
