/*
 * Fills the recently played section of a MineFragment. On code 0 the list inside the data object
 * is parsed into RecentlyPlayedEntity items. A non-empty list shows ll_game and is handed to
 * recentlyPlayedAdapter. An empty list, a non-zero code, a failed request or a parse error hides
 * ll_game. ll_game is null-checked on every path, so a reply that comes while it is unset does not
 * throw.
 */
package app.ui.callback;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.entity.RecentlyPlayedEntity;
import com.lormedex.ydn.ui.fragment.MineFragment;

import java.util.List;

import okhttp3.Call;

/**
 * 函数说明: 最近游玩回调
 */
public class RecentlyPlayedCallback implements OnHttpListener {

    public final MineFragment fragment;

    public RecentlyPlayedCallback(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public void onStart(Call call) {
        OnHttpListener.super.onStart(call);
    }

    @Override
    public void onEnd(Call call) {
        OnHttpListener.super.onEnd(call);
    }

    @Override
    public void onFail(Exception e) {
        // Failure hides the section without a toast; only the log records it.
        if (null != fragment.ll_game) fragment.ll_game.setVisibility(View.GONE);
        Logger.d(e.getMessage());
    }

    @Override
    public void onSucceed(Object result) {
        Logger.d(result.toString());
        try {
            JSONObject jsonObject = JSON.parseObject(result.toString());
            int code = jsonObject.getInteger("code");
            String msg = jsonObject.getString("msg");
            if (0 == code) {
                JSONObject data = jsonObject.getJSONObject("data");
                // The list sits under data.list, not directly under data.
                List<RecentlyPlayedEntity> entities = JSON.parseArray(data.getString("list"),
                        RecentlyPlayedEntity.class);
                // An empty list hides the section but leaves the adapter's previous items in
                // place.
                if (entities == null || entities.size() == 0) {
                    if (null != fragment.ll_game) fragment.ll_game.setVisibility(View.GONE);
                } else {
                    // The view is shown before the new data is set, so the section can appear
                    // holding its earlier items for that moment.
                    if (null != fragment.ll_game) fragment.ll_game.setVisibility(View.VISIBLE);
                    fragment.recentlyPlayedAdapter.setData(entities);
                }
            } else {
                // A non-zero code hides the section and only logs the message.
                if (null != fragment.ll_game) fragment.ll_game.setVisibility(View.GONE);
                Logger.d(msg);
            }
        } catch (Exception e) {
            Logger.d("数据加载异常");
            // A missing data object or malformed list also lands here and hides the section.
            if (null != fragment.ll_game) fragment.ll_game.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }
}
