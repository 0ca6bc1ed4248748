/*
 * Fills FreeAreaActivity's lucky-draw slots from the server's prize list. On code 0 it wires the
 * draw button and converts each element of the data array into a LuckItemEntity bound to the slot
 * at the same index. Any other code shows the server message, and network failures show the
 * exception message.
 */
package app.ui.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.entity.LuckItemEntity;
import com.lormedex.ydn.ui.activity.FreeAreaActivity;

import app.util.text.TextHelper;

public class FreeAreaListListener implements OnHttpListener {
    public final FreeAreaActivity activity;

    public FreeAreaListListener(FreeAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(Exception e) {
        activity.toast(e.getMessage());
    }

    @Override
    public void onSucceed(Object result) {
        // A malformed result or a missing code is caught below and only printed, like the rest.
        try {
            JSONObject jsonObject = TextHelper.parseJsonObject(result);
            int code = jsonObject.getInteger("code");
            String msg = jsonObject.getString("msg");
            if (code == 0) {
                // The draw button gets its click handler on this success path, before any slot is
                // bound.
                activity.LuckState.setOnClickListener(activity.activityRef::onClick);
                JSONArray array = jsonObject.getJSONArray("data");
                for (int i = 0; i < array.size(); i++) {
                    JSONObject jsonObject1 = array.getJSONObject(i);
                    LuckItemEntity entity = JSON.toJavaObject(jsonObject1, LuckItemEntity.class);
                    // The array index picks the slot, so the third element fills slot 2 and the
                    // server's order decides placement.
                    FreeAreaActivity.bindLuckItem(activity, entity, i);
                }
            } else {
                activity.toast(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
