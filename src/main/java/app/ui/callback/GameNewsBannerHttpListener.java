/*
 * Handles the news banner reply. On code 0 it parses data into GameEntity objects and configures
 * fragment.banner_view in one chain, with a GameBannerAdapter, the fragment as lifecycle owner, a
 * RectangleIndicator and a GameNewsBannerListener for clicks.
 */
package app.ui.callback;

import android.annotation.SuppressLint;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.listener.OnHttpListener;
import com.youth.banner.indicator.RectangleIndicator;
import com.lormedex.ydn.entity.GameEntity;
import com.lormedex.ydn.ui.fragment.GameNewsFragment;

import java.util.List;

import app.ui.adapter.item.GameBannerAdapter;
import app.util.text.TextHelper;

public class GameNewsBannerHttpListener implements OnHttpListener {

    public final GameNewsFragment fragment;

    public GameNewsBannerHttpListener(GameNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFail(Exception e) {
        // A failed request shows the exception's message.
        fragment.toast(e.getMessage());
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onSucceed(Object data) {
        JSONObject object = TextHelper.parseJsonObject(data);
        int code = object.getIntValue("code");
        // msg is read up front but shown only when code is non-zero; a reply missing "code" gets 0
        // from getIntValue and is treated as success.
        String msg = object.getString("msg");
        if (code == 0) {
            List<GameEntity> list = JSON.parseArray(object.getString("data"), GameEntity.class);
            fragment.banner_view
                    .setAdapter(new GameBannerAdapter(list, fragment.getContext()))
                    .addBannerLifecycleObserver(fragment)
                    .setIndicator(new RectangleIndicator(fragment.getContext()))
                    .setOnBannerListener(new GameNewsBannerListener(fragment));
        } else {
            fragment.toast(msg);
        }
    }
}
