/*
 * Takes the four strings returned by a form dialog, stores them on the Boss center activity and
 * posts them to the server as the delivery address. The response goes to
 * BossCenterAddressListener. The activity's addressSelected flag and its four text fields are the
 * state this call shares with the rest of the page.
 */
package app.ui.listener;

import com.base.https.EasyHttp;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.activity.BossCenterActivity;

import java.util.HashMap;

import app.ui.dialog.FourStringCallback;

public final class AddressSaveCallback implements FourStringCallback {
    public final BossCenterActivity activity;

    public AddressSaveCallback(BossCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String remark, String address, String phone, String nickname) {
        activity.toast("记录成功");
        // The "incomplete" branch runs only when all four values are empty; one non-empty value,
        // such as a phone number alone, is enough to take the else branch.
        if ("".equals(address) && "".equals(remark) && "".equals(phone) && "".equals(nickname)) {
            activity.toast("信息不全");
            // The four stored fields keep whatever values they held before.
            activity.addressSelected = false;
        } else {
            activity.addressSelected = true;
            activity.buy_address.setText("收货地址：已填写");
            activity.remark = remark;
            activity.address = address;
            activity.phone = phone;
            activity.nickname = nickname;
            if (!activity.addressSelected) {
                activity.toast("请填写收货人信息");
            } else {
                // The body is filled from the activity fields set just above, so the request
                // carries the values this call received.
                HashMap<String, Object> params = new HashMap<>();
                params.put("name", activity.remark);
                params.put("phone", activity.address);
                params.put("address", activity.phone);
                params.put("detailed_address", activity.nickname);
                EasyHttp.post(activity)
                        .api(YdnApi.serAddress)
                        .json(params)
                        .request(new HttpCallback<>(new BossCenterAddressListener(activity)));
            }
        }
    }
}
