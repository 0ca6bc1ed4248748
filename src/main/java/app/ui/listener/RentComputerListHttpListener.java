/*
 * Turns the filter options reply for RentComputerListActivity into a FilterDialog. On code zero
 * the parsed filter list is shown in a new dialog with a 0.3 background dim. Other codes toast the
 * server msg, and network or parse failures also end in a toast.
 */
package app.ui.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.entity.RentComputerFilterEntity;
import com.lormedex.ydn.ui.activity.RentComputerListActivity;

import java.util.List;

import app.ui.dialog.FilterDialog;

public class RentComputerListHttpListener implements OnHttpListener<Object> {

    public final RentComputerListActivity activity;

    public RentComputerListHttpListener(RentComputerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(Exception e) {
        activity.toast(e.getMessage());
    }

    @Override
    public void onSucceed(Object data) {
        Logger.d(data.toString());
        try {
            JSONObject jsonObject = JSON.parseObject(data.toString());
            // A missing "code" makes intValue throw, and the catch shows a fixed message instead
            // of a dialog.
            int code = jsonObject.getInteger("code").intValue();
            String msg = jsonObject.getString("msg");
            if (code == 0) {
                List<RentComputerFilterEntity> list = JSON.parseArray(jsonObject.getString("data"), RentComputerFilterEntity.class);
                // A new dialog is built on each successful reply, so repeated requests each open
                // their own dialog.
                FilterDialog dialog = new FilterDialog(activity.getContext(), list);
                // The activity receives the chosen filters.
                dialog.listener = activity;
                dialog.setBackgroundDimAmount(0.3f).show();
            } else {
                activity.toast(msg);
            }
        } catch (Exception e) {
            activity.toast("数据加载异常");
            e.printStackTrace();
        }
    }

}
