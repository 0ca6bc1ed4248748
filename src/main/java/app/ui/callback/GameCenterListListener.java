/*
 * Handles the game center list reply for the news fragment. On code 0 it reads data.list into
 * GameCenterEntity objects for centerAdapter; otherwise it shows msg. A failed request shows the
 * exception message.
 */
package app.ui.callback;

import android.annotation.SuppressLint;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.entity.GameCenterEntity;
import com.lormedex.ydn.ui.fragment.GameNewsFragment;

import java.util.List;

import app.util.text.TextHelper;

public class GameCenterListListener implements OnHttpListener {

    public final GameNewsFragment fragment;

    public GameCenterListListener(GameNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFail(Exception e) {
        fragment.toast(e.getMessage());
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onSucceed(Object data) {
        JSONObject object = TextHelper.parseJsonObject(data);
        // getIntValue yields 0 when "code" is absent, so such a reply takes the success path; no
        // parse error is caught here, so it passes back to the caller of onSucceed.
        int code = object.getIntValue("code");
        String msg = object.getString("msg");
        if (code == 0) {
            JSONObject jsonObject = object.getJSONObject("data");
            List<GameCenterEntity> dataList = JSON.parseArray(jsonObject.getString("list"), GameCenterEntity.class);
            fragment.centerAdapter.setData(dataList);
        } else {
            fragment.toast(msg);
        }
    }
}
