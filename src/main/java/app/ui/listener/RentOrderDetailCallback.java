/*
 * Fills the rental-order detail screen from the order-detail reply. When code is 0 it reads the
 * goods name, both prices, the order number, the purchase-type text and the start and end times
 * from data, and writes each into its text view. Any other code shows the server's msg. A network
 * failure is only logged, so the views keep whatever they held, while parse errors show a generic
 * load-error toast.
 */
package app.ui.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.ui.activity.RentOrderDetailActivity;

public class RentOrderDetailCallback implements OnHttpListener {

    public final RentOrderDetailActivity activity;

    public RentOrderDetailCallback(RentOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(Exception e) {
        Logger.d(e.getMessage());
    }

    @Override
    public void onSucceed(Object result) {
        try {
            Logger.d(result.toString());
            JSONObject obj = JSON.parseObject(result.toString());
            int code = obj.getInteger("code");
            String msg = obj.getString("msg");
            if (code == 0) {
                JSONObject dataObj = obj.getJSONObject("data");
                String goodsName = dataObj.getString("goods_name");
                String totalPrice = dataObj.getString("total_price");
                String payMoney = dataObj.getString("pay_money");
                String orderNo = dataObj.getString("order_no");
                String buyTypeStr = dataObj.getString("buy_type_str");
                String startTime = dataObj.getString("start_time");
                String endTime = dataObj.getString("end_time");
                activity.tv_content.setText(goodsName);
                // Both amounts get a yuan sign in front and the yuan character after; for example,
                // total_price "30.00" shows as "¥30.00元".
                activity.tv_total_money.setText("¥" + totalPrice + "元");
                activity.tv_order_id.setText(orderNo);
                // tv_rent_time shows buy_type_str, the server's text for the purchase type, while
                // the actual start and end times go to their own views.
                activity.tv_rent_time.setText(buyTypeStr);
                activity.tv_real_pay_money.setText("¥" + payMoney + "元");
                activity.tv_start_time.setText(startTime);
                activity.tv_end_time.setText(endTime);
            } else {
                activity.toast(msg);
            }
        } catch (Exception e) {
            activity.toast("数据加载异常");
            e.printStackTrace();
        }
    }
}
