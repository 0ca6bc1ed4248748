/*
 * Loads the cluster details shown by HComputerFragment. On code 0 the "data" object is mapped to a
 * ClusterEntity, stored in the fragment's cluster field, and then bound through the static
 * bindClusterInfo. Other codes toast the server's "msg". A failure toasts the exception's message.
 */
package app.ui.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.entity.ClusterEntity;
import com.lormedex.ydn.ui.fragment.HComputerFragment;

public class HComputerInfoHttpListener implements OnHttpListener {
    public final HComputerFragment fragment;

    public HComputerInfoHttpListener(HComputerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFail(Exception e) {
        fragment.toast(e.getMessage());
    }

    @Override
    public void onSucceed(Object result) {
        try {
            Logger.d(result.toString());
            JSONObject object  = JSON.parseObject(result.toString());
            // A missing "code" throws on unboxing, and the catch turns it, like any mapping or
            // binding error, into a data-loading toast.
            int code = object.getInteger("code");
            if(code == 0){
                JSONObject cluster = object.getJSONObject("data");
                fragment.cluster = JSON.toJavaObject(cluster, ClusterEntity.class);
                HComputerFragment.bindClusterInfo(fragment);
            }else{
                String msg = object.getString("msg");
                fragment.toast(msg);
            }
        }catch (Exception e){
            fragment.toast("数据加载异常");
            e.printStackTrace();
        }
    }
}
