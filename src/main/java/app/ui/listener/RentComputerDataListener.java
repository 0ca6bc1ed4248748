/*
 * HTTP result handler that fills RentComputerActivity's form from the goods data. On code 0 it
 * stores the parsed RentGoodsEntity on the activity, shows its title, and shows the prices of the
 * first three specs as hourly, daily and monthly rates. Other codes toast and log the server's
 * msg, network failures toast a connectivity message, and parse errors toast a generic error.
 */
package app.ui.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.entity.RentGoodsEntity;
import com.lormedex.ydn.ui.activity.RentComputerActivity;

import java.util.List;

public class RentComputerDataListener implements OnHttpListener {

    private final RentComputerActivity activity;

    public RentComputerDataListener(RentComputerActivity activity) {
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
            JSONObject json = JSON.parseObject(result.toString());
            int code = json.getInteger("code");
            if (code == 0) {
                // Stored on the activity before the null check, so a null result also clears any
                // earlier goods.
                activity.goods = JSON.toJavaObject(json.getJSONObject("data"), RentGoodsEntity.class);
                if (activity.goods == null){
                    return;
                }
                activity.et_content.setText(activity.goods.getTitle());
                List<RentGoodsEntity.SpecListDTO> specList = activity.goods.getSpecList();
                // With no specs, only the title is filled and the price fields keep their old
                // text.
                if (specList == null || specList.size() == 0){
                    return;
                }

                // All three prices are read before any field is set, so with only two specs get(2)
                // throws and none of the price fields change; the inner catch keeps the title
                // already shown.
                try {
                    String priceHour = specList.get(0).getPrice();
                    String priceDay = specList.get(1).getPrice();
                    String priceMonth = specList.get(2).getPrice();
                    activity.et_hours.setText(priceHour);
                    activity.et_days.setText(priceDay);
                    activity.et_month.setText(priceMonth);
                }catch (Exception e){
                    e.printStackTrace();
                }

            } else {
                String msg = json.getString("msg");
                activity.toast(msg);
                Logger.d(msg);
            }
        } catch (Exception e) {
            activity.toast("数据加载异常");
            e.printStackTrace();
        }
    }
}
