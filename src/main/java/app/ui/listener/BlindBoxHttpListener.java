/*
 * Handles the blind-box draw response. On code 0 it parses the data array into BlindBoxDrawEntity
 * items and shows them in a BlindBoxDrawDialog; any other code toasts the server msg. Network
 * failures and parse errors each end in a toast.
 */
package app.ui.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.entity.BlindBoxDrawEntity;
import com.lormedex.ydn.ui.activity.BlindBoxActivity;

import app.ui.dialog.BlindBoxDrawDialog;

import java.util.List;

public class BlindBoxHttpListener implements OnHttpListener {
  public final BlindBoxActivity activity;

  public BlindBoxHttpListener(BlindBoxActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFail(Exception e) {
    Logger.d(e.getMessage());
    activity.toast("当前网络不可用,请检查您的网络连接");
  }

  @Override
  public void onSucceed(Object result) {
    try {
      Logger.d(result.toString());
      JSONObject data = JSON.parseObject(result.toString());
      // getInteger returns an Integer, so a missing code unboxes null into a NullPointerException,
      // which the catch below reports as a load error.
      int code = data.getInteger("code");
      String msg = data.getString("msg");
      if (0 == code) {
        List<BlindBoxDrawEntity> blindBoxDrawList = JSON.parseArray(data.getString("data"), BlindBoxDrawEntity.class);

        BlindBoxDrawDialog dialog = new BlindBoxDrawDialog(activity.getContext(), blindBoxDrawList);
        // The dialog gets the shared DefaultDialogCallback instance as its listener.
        dialog.listener = DefaultDialogCallback.INSTANCE;
        // Dims the background behind the dialog to 0.4 before showing it.
        dialog.setBackgroundDimAmount(0.4F)
            .show();
      } else {
        activity.toast(msg);
        Logger.d(msg);
      }
    } catch (Exception e) {
      activity.toast("数据加载异常");
      e.printStackTrace();
    }
  }
}
