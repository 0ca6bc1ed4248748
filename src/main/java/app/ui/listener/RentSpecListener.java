/*
 * Fills RentSureOrderActivity's order form from the rent-spec reply. On code 0 it sets the title,
 * parses specList into RentComputerFilterEntity items, marks the first as chosen, passes the list
 * to the adapter and resets the quantity to 1. Other codes show and log the server msg. Parse
 * errors show a generic data-error toast, and network failures show a network-unavailable toast.
 */
package app.ui.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.entity.RentComputerFilterEntity;
import com.lormedex.ydn.ui.activity.RentSureOrderActivity;

import java.util.List;

public class RentSpecListener implements OnHttpListener {
    public final RentSureOrderActivity activity;

    public RentSpecListener(RentSureOrderActivity activity) {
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
            JSONObject jsonObject = JSON.parseObject(result.toString());
            int code = jsonObject.getInteger("code");
            if (code == 0) {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                String title = dataObject.getString("title");
                activity.tv_title.setText(title);
                // specList is read as JSON text and then turned into typed items by
                // JSON.parseArray.
                String spec = dataObject.getString("specList");
                List<RentComputerFilterEntity> defaultList = JSON.parseArray(spec, RentComputerFilterEntity.class);
                // Selecting the first item gives the form a default spec. A null or empty list is
                // still passed to the adapter, with nothing chosen.
                if (defaultList != null && defaultList.size() > 0) {
                    RentComputerFilterEntity filterEntity = defaultList.get(0);
                    filterEntity.setChoice(true);
                }
                activity.adapter.setData(defaultList);
                // The quantity is reset to 1 every time specs load successfully.
                activity.et_num.setText("1");
            } else {
                String msg = jsonObject.getString("msg");
                activity.toast(msg);
                Logger.d(msg);
            }
        } catch (Exception e) {
            activity.toast("数据加载异常");
            e.printStackTrace();
        }
    }
}
