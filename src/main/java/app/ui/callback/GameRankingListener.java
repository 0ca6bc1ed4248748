/*
 * Loads the ranking list of the news fragment. On code 0 the data array becomes GameRankingEntity
 * objects for rankingAdapter; otherwise the server's msg is shown. A failed request shows the
 * exception message.
 */
package app.ui.callback;

import android.annotation.SuppressLint;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.entity.GameRankingEntity;
import com.lormedex.ydn.ui.fragment.GameNewsFragment;

import java.util.List;

import app.util.text.TextHelper;

public class GameRankingListener implements OnHttpListener {

    public final GameNewsFragment fragment;

    public GameRankingListener(GameNewsFragment fragment) {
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
        int code = object.getIntValue("code");
        String msg = object.getString("msg");
        if (code == 0) {
            // Parse errors are not caught here, so they reach the caller of onSucceed.
            List<GameRankingEntity> list = JSON.parseArray(object.getString("data"), GameRankingEntity.class);
            fragment.rankingAdapter.setData(list);
        } else {
            fragment.toast(msg);
        }
    }
}
