/*
 * Parses the recommended cloud game response and hands the list under data.list to the home
 * fragment's recommend adapter. A non-zero code and a network failure are only logged.
 */
package app.ui.callback;

import android.annotation.SuppressLint;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.entity.CloudGameEntity;
import com.lormedex.ydn.ui.fragment.HHomeFragment;

import java.util.List;

import app.util.text.TextHelper;

/**
 * Fills the recommended cloud game list of the home page.
 */
public class CloudGameListCallback implements OnHttpListener {

    public final HHomeFragment fragment;

    public CloudGameListCallback(HHomeFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSucceed(Object result) {
        JSONObject jsonObj = TextHelper.parseJsonObject(result);
        // getIntValue yields a primitive int, unlike the getInteger calls in the other callbacks.
        int code = jsonObj.getIntValue("code");
        String msg = jsonObj.getString("msg");
        // There is no try/catch, so a missing data object or an unparsable list throws out of this
        // method.
        if (code == 0) {
            JSONObject data = jsonObj.getJSONObject("data");
            List<CloudGameEntity> recommends = JSON.parseArray(
                    data.getString("list"),
                    CloudGameEntity.class
            );
            fragment.recommendAdapter.setData(recommends);
        } else Logger.d(msg);
    }

    @Override
    public void onFail(Exception e) {
        Logger.d(e.getMessage());
    }
}
