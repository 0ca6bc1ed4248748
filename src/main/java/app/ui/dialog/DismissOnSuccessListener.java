/*
 * Parses a line-up request's result as JSON, closes the dialog when the code field is 0, and
 * otherwise shows the server's msg as a toast.
 */
package app.ui.dialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.base.toast.ToastUtils;

public class DismissOnSuccessListener implements OnHttpListener {

    public final LineUpDialog dialog;

    public DismissOnSuccessListener(LineUpDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFail(Exception e) {
        // A failed request is only logged, and the dialog stays open.
        Logger.d(e.getMessage());
    }

    @Override
    public void onSucceed(Object result) {
        try {

            Logger.d(result.toString());

            JSONObject json = JSON.parseObject(result.toString());
            // getInteger returns a boxed value, so a missing code field unboxes null and throws,
            // which the catch below turns into the load-error toast.
            int code = json.getInteger("code");
            String msg = json.getString("msg");

            if (code == 0) {
                dialog.dismiss();
            } else {
                ToastUtils.show(msg);
            }
        } catch (Exception e) {
            ToastUtils.show("数据加载异常");
            e.printStackTrace();
        }

    }

}
