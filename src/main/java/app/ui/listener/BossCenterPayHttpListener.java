/*
 * Turns the order response for a boss-center purchase into a payment launch chosen by payType. On
 * code 0 the data object is read differently for each payment type. The Constant.WxPay branch
 * passes the signed fields to PayUtils.wxPay. The Constant.AliPay branch passes the list string to
 * PayUtils.aliPay. The Constant.WxPayH5 branch opens JsWebActivity with the whole data JSON. Each
 * branch first stores out_trade_no in activity.orderNo.
 */
package app.ui.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.helper.transaction.PayUtils;
import com.lormedex.ydn.ui.activity.BossCenterActivity;
import com.lormedex.ydn.ui.activity.JsWebActivity;

public class BossCenterPayHttpListener implements OnHttpListener {
  public final BossCenterActivity activity;

  /**
   * Compared against three Constant payment codes; a value matching none of them makes a
   * successful response do nothing.
   */
  public final int payType;

  public BossCenterPayHttpListener(BossCenterActivity activity, int payType) {
    this.activity = activity;
    this.payType = payType;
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
      int code = data.getInteger("code");
      if (0 == code) {
        int paymentMethod = Constant.WxPay;
        if (paymentMethod == payType){
          JSONObject payData = data.getJSONObject("data");
          String packages = payData.getString("package");
          String appId = payData.getString("appid");
          String paySign = payData.getString("paySign");
          String partnerId = payData.getString("partnerid");
          String prepayId = payData.getString("prepayid");
          String nonceStr = payData.getString("noncestr");
          String timeStamp = payData.getString("timestamp");
          activity.orderNo = payData.getString("out_trade_no");
          // The argument order differs from the read order: timestamp, paySign, prepayid,
          // partnerid, appid, noncestr, then package.
          PayUtils.getInstance().wxPay(activity.getActivity(), timeStamp, paySign, prepayId, partnerId, appId, nonceStr, packages);
        } else if (Constant.AliPay == payType){
          JSONObject payData = data.getJSONObject("data");
          // For this payment type the payload string is read from the list key.
          String payUrl = payData.getString("list");
          activity.orderNo = payData.getString("out_trade_no");
          PayUtils.getInstance().aliPay(activity, payUrl);
        } else if (Constant.WxPayH5 == payType){
          JSONObject payData = data.getJSONObject("data");
          activity.orderNo = payData.getString("out_trade_no");
          JsWebActivity.launch(activity.getActivity(), payData.toJSONString());
        }
      } else {
        // msg is read only on this failure path.
        String msg = data.getString("msg");
        activity.toast(msg);
        Logger.d(msg);
      }
    } catch (Exception e) {
      // Any parse error ends here with a toast, such as a missing data object that makes getString
      // throw a NullPointerException.
      activity.toast("数据加载异常");
      e.printStackTrace();
    }
  }
}
