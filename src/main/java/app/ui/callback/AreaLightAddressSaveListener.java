/*
 * Receives the four consignee fields from an address dialog and stores them on the
 * AreaLightFragment. It then posts them as name, phone, address and detailed_address to the
 * save-address API, with ChangeAddressCallback handling the reply.
 */
package app.ui.callback;

import com.base.https.EasyHttp;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.fragment.AreaLightFragment;

import app.ui.dialog.FourStringCallback;

import java.util.HashMap;

public final class AreaLightAddressSaveListener implements FourStringCallback {

    public final AreaLightFragment fragment;

    public AreaLightAddressSaveListener(AreaLightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(String orderTitle, String orderSubject, String orderBody, String orderRemark) {
        // This toast is shown for every result, before the fields are checked.
        fragment.toast("记录成功");
        // The address is marked unfilled only when all four fields are empty; any single non-empty
        // field leads to the request being sent.
        if ("".equals(orderSubject) && "".equals(orderTitle) && "".equals(orderBody) && "".equals(orderRemark)) {
            fragment.toast("信息不全");
            fragment.addressFilled = Boolean.FALSE;
        } else {
            fragment.addressFilled = Boolean.TRUE;
            fragment.buy_address.setText("收货地址：已填写");
            fragment.orderTitle = orderTitle;
            fragment.orderSubject = orderSubject;
            fragment.orderBody = orderBody;
            fragment.orderRemark = orderRemark;
            if (!fragment.addressFilled) {
                fragment.toast("请填写收货人信息");
            } else {
                // The map is built from the fragment fields just assigned, so it carries this
                // call's values.
                HashMap map = new HashMap<>();
                map.put("name", fragment.orderTitle);
                map.put("phone", fragment.orderSubject);
                map.put("address", fragment.orderBody);
                map.put("detailed_address", fragment.orderRemark);
                EasyHttp.post(fragment).api(YdnApi.serAddress).json(map)
                        .request(new HttpCallback<>(new ChangeAddressCallback(fragment)));
            }
        }
    }
}
