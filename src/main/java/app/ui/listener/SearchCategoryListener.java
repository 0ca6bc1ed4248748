/*
 * Handles the reply to a search lookup for SearchActivity. On code 0, the data string and the
 * source given at construction go to SearchActivity.openGameDetail, and any other code toasts msg.
 * Network failures are logged and toast a connection message. Parse errors, or errors thrown by
 * the call, toast a data-load error.
 */
package app.ui.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.ui.activity.SearchActivity;

public class SearchCategoryListener implements OnHttpListener {
    public final SearchActivity activity;
    /**
     * A caller-supplied tag, passed unchanged to openGameDetail.
     */
    public final String source;

    public SearchCategoryListener(SearchActivity searchActivity, String source) {
        this.activity = searchActivity;
        this.source = source;
    }

    public void onFail(Exception exc) {
        Logger.d(exc.getMessage());
        this.activity.toast("当前网络不可用,请检查您的网络连接");
    }

    public void onSucceed(Object obj) {
        try {
            Logger.d(obj.toString());
            JSONObject parseObject = JSON.parseObject(obj.toString());
            int intValue = parseObject.getInteger("code").intValue();
            String string = parseObject.getString("msg");
            if (intValue == 0) {
                SearchActivity.openGameDetail(this.activity, parseObject.getString("data"), this.source);
            } else {
                this.activity.toast(string);
            }
        } catch (Exception e) {
            this.activity.toast("数据加载异常");
            e.printStackTrace();
        }
    }
}
