/*
 * Handles the reply to the package-menu request. It parses data into a MemberBuyEntity and loads
 * its cloud-pay list into the recharge dialog's adapter. A non-zero code shows the server's
 * message, and any parse error ends in a generic toast.
 */
package app.ui.dialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.base.toast.ToastUtils;
import com.lormedex.ydn.entity.MemberBuyEntity;
import com.lormedex.ydn.widget.dialog.RechargeDiamondDialog;

import java.util.List;

/**
 * payMenu 的结果：把云币套餐交给充值弹框，第一项默认选中
 */
public class CloudPayHttpListener implements OnHttpListener {

    public final RechargeDiamondDialog.Builder builder;

    public CloudPayHttpListener(RechargeDiamondDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onSucceed(Object result) {
        try {
            Logger.d(result.toString());
            JSONObject object = JSON.parseObject(result.toString());
            // getInteger returns an Integer, so a reply with no code fails on unboxing and ends in
            // the catch.
            int code = object.getInteger("code");
            if (code == 0) {
                MemberBuyEntity entity = JSON.toJavaObject(object.getJSONObject("data"), MemberBuyEntity.class);
                // A null list throws at size() and is reported through the catch toast.
                List<MemberBuyEntity.CloudPay> cloudPayList = entity.getCloudPay();
                // The confirm button pays for the chosen item, so one is chosen from the start.
                if (cloudPayList.size() > 0) cloudPayList.get(0).setChoice(true);
                // The adapter is replaced even when the list is empty.
                builder.adapter.setData(cloudPayList);
            } else {
                ToastUtils.show(object.getString("msg"));
            }
        } catch (Exception e) {
            ToastUtils.show("数据加载异常");
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(Exception e) {
        // A failure is only logged. The dialog keeps showing whatever it had before, with no
        // toast.
        Logger.d(e.getMessage());
    }
}
