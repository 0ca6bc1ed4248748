/*
 * Receives the four values from the address dialog, copies them into the area fragment's order
 * fields and marks the address as filled. It then posts the values to the server, and
 * AddressChangeHttpListener handles the reply.
 */
package app.ui.callback;

import com.base.https.EasyHttp;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.fragment.AreaCommonFragment;

import java.util.HashMap;

import app.ui.dialog.FourStringCallback;

/**
 * Stores the entered delivery address and sends it to the server.
 */
public final class AddressSaveListener implements FourStringCallback {

    public final AreaCommonFragment fragment;

    public AddressSaveListener(AreaCommonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String name, String phone, String province, String detail) {
        // This toast appears on every call, before the input is checked.
        fragment.toast("记录成功");

        // Input is rejected only when all four values are empty, so one non-empty value is enough
        // to count as an address. A null value also counts as non-empty, because "".equals(null)
        // is false.
        if ("".equals(phone) && "".equals(name) && "".equals(province) && "".equals(detail)) {
            fragment.toast("信息不全");
            fragment.hasAddress = false;
        } else {
            fragment.hasAddress = true;
            fragment.buy_address.setText("收货地址：已填写");
            // The order fields hold name, phone, province and detail in that order. The request
            // below reads them back under the keys name, phone, address and detailed_address.
            fragment.orderTitle = name;
            fragment.orderDesc = phone;
            fragment.orderRemark = province;
            fragment.orderExtra = detail;

            if (!fragment.hasAddress) {
                fragment.toast("请填写收货人信息");
            } else {
                HashMap<String, Object> params = new HashMap<>();
                params.put("name", fragment.orderTitle);
                params.put("phone", fragment.orderDesc);
                params.put("address", fragment.orderRemark);
                params.put("detailed_address", fragment.orderExtra);
                EasyHttp.post(fragment)
                        .api(YdnApi.serAddress)
                        .json(params)
                        .request(new HttpCallback<>(new AddressChangeHttpListener(fragment)));
            }
        }
    }
}
