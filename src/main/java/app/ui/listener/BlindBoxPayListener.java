/*
 * Handles an order-creation response for a blind-box purchase. It branches on the payment method
 * held in position. Each branch first stores out_trade_no as activity.orderId, then hands off to a
 * different path. WeChat passes the signed fields to PayUtils.wxPay, and Alipay passes the list
 * string to PayUtils.aliPay. Diamond payment calls checkOrder at once, and WeChat H5 opens
 * JsWebActivity with the whole data object. A nonzero code shows msg as a toast.
 */
package app.ui.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.helper.transaction.PayUtils;
import com.lormedex.ydn.ui.activity.BlindBoxActivity;
import com.lormedex.ydn.ui.activity.JsWebActivity;

import okhttp3.Call;

public class BlindBoxPayListener implements OnHttpListener {
    
        public final  BlindBoxActivity activity;
        /**
         * Despite its name, this holds the chosen payment method, matched against the Constant pay
         * values. A value matching none of them does nothing on a successful response.
         */
        public final  int position;
    
        public BlindBoxPayListener(BlindBoxActivity activity, int position){
            this.activity = activity;
            this.position = position;
        }

        @Override
        public void onStart(Call call) {
            OnHttpListener.super.onStart(call);
        }

        @Override
        public void onSucceed(Object result) {
            try {
                Logger.d(result.toString());
                JSONObject jsonObject = JSON.parseObject(result.toString());
                int code = jsonObject.getInteger("code");
                String msg = jsonObject.getString("msg");
                if (code == 0) {
                    // Each branch reads its own fields out of data. A missing data object throws
                    // inside the branch and shows the load-error toast.
                    if (Constant.WxPay==position){
                        JSONObject data = jsonObject.getJSONObject("data");
                        String packageX = data.getString("package");
                        String appID = data.getString("appid");
                        String sign = data.getString("paySign");
                        String partnerId = data.getString("partnerid");
                        String prepayId = data.getString("prepayid");
                        String nonceStr = data.getString("noncestr");
                        String timeStamp= data.getString("timestamp");
                        activity.orderId = data.getString("out_trade_no");
                        // The arguments are passed in wxPay's own order, which differs from the
                        // order the fields were read above.
                        PayUtils.getInstance().wxPay(activity.getActivity(), timeStamp,sign,prepayId,
                                partnerId,appID,nonceStr,packageX);
                    }else if(Constant.AliPay==position){
                        JSONObject data = jsonObject.getJSONObject("data");
                        // The Alipay order string arrives under the key list.
                        String orderInfo = data.getString("list");
                        activity.orderId = data.getString("out_trade_no");
                        PayUtils.getInstance().aliPay(activity,orderInfo);
                    }else if(Constant.DiamondPay==position){
                        JSONObject data = jsonObject.getJSONObject("data");
                        activity.orderId = data.getString("out_trade_no");
                        // Diamond payment needs no external payment app, so the order is checked
                        // right after the trade number is stored.
                        activity.checkOrder();
                    }else if(Constant.WxPayH5==position){
                        JSONObject data = jsonObject.getJSONObject("data");
                        activity.orderId = data.getString("out_trade_no");
                        // The whole data object is passed on as a JSON string.
                        JsWebActivity.launch(activity,data.toJSONString());
                    }
                }else {
                    activity.toast(msg);
                }
            }catch (Exception e){
                activity.toast("数据加载异常");
                e.printStackTrace();
            }
        }

        @Override
        public void onFail(Exception e) {
            Logger.d(e.getMessage());
        }

        @Override
        public void onEnd(Call call) {
            OnHttpListener.super.onEnd(call);
        }
    }
