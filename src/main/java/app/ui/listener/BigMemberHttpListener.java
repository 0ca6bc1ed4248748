/*
 * Loads the member menu for BigMemberActivity from a JSON reply. On code zero the first entry is
 * marked chosen and its panel is shown before the whole list goes to the menu adapter, so the
 * first item starts selected. Other codes toast and log the server msg, and failures toast a fixed
 * network message.
 */
package app.ui.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.entity.BigMemberMenuEntity;
import com.lormedex.ydn.ui.activity.BigMemberActivity;

import java.util.List;

public class BigMemberHttpListener implements OnHttpListener<Object> {

    public final BigMemberActivity activity;

    public BigMemberHttpListener(BigMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(Exception e) {
        Logger.d(e.getMessage());
        activity.toast("当前网络不可用,请检查您的网络连接");
    }

    @Override
    public void onSucceed(Object data) {
        try {
            Logger.d(data.toString());
            JSONObject jsonObject = JSONObject.parseObject(data.toString());
            int code = jsonObject.getInteger("code");
            if (code == 0) {
                List<BigMemberMenuEntity> menu = JSON.parseArray(jsonObject.getString("data"), BigMemberMenuEntity.class);
                // The guard keeps get(0) off a null or empty list; setData still runs in that case
                // and receives that list or null.
                if (menu != null && menu.size() > 0) {
                    menu.get(0).setChoice(true);
                    activity.updateMemberPanel(0, menu.get(0));
                }
                activity.menuAdapter.setData(menu);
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
