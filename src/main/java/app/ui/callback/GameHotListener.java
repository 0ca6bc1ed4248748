/*
 * Fills the hot-games fragment's guessLikeAdapter from the reply's data array. When the list is
 * long enough, it also schedules a ScrollToTopTask on cf_view. A non-zero code or a failed request
 * shows a toast.
 */
package app.ui.callback;

import android.annotation.SuppressLint;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.entity.GameEntity;
import com.lormedex.ydn.ui.fragment.GameHotFragment;

import java.util.List;

import app.util.text.TextHelper;

public class GameHotListener implements OnHttpListener{

    public final GameHotFragment fragment;

    public GameHotListener(GameHotFragment fragment) {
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
            List<GameEntity> list = JSON.parseArray(object.getString("data"), GameEntity.class);
            fragment.guessLikeAdapter.setData(list);
            // The task is posted only for more than two items: a list of 3 schedules it 100 ms
            // later, while a list of 2, an empty list or a null list does not.
            if (list != null && list.size() > 2) {
                fragment.cf_view.postDelayed(new ScrollToTopTask(this), 100L);
            }
        } else {
            fragment.toast(msg);
        }
    }
}
