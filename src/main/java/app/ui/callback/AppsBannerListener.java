/*
 * Handles the reply to the recommend banner request. A code of 0 fills fragment.banner_view with
 * the parsed AppBannerEntity list, any other code shows the server's msg, and a failed request
 * shows the exception message.
 */
package app.ui.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.entity.AppBannerEntity;
import com.lormedex.ydn.ui.fragment.AppsRecommendFragment;

import java.util.List;

import app.ui.adapter.item.AppBannerAdapter;

/**
 * Builds the recommend banner from the server reply and routes banner clicks to
 * AppBannerClickListener.
 */
public class AppsBannerListener implements OnHttpListener {

    public final AppsRecommendFragment fragment;

    public AppsBannerListener(AppsRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFail(Exception e) {
        fragment.toast(e.getMessage());
    }

    @Override
    public void onSucceed(Object data) {
        Logger.d(data.toString());
        try {
            JSONObject object = JSON.parseObject(data.toString());
            // getInteger returns a boxed value, so a reply without "code" fails on unboxing; that
            // and any parse error reach the catch below and are only printed, with no toast.
            int code = object.getInteger("code");
            String msg = object.getString("msg");
            if (code == 0) {
                List<AppBannerEntity> bannerList = JSON.parseArray(object.getString("data"), AppBannerEntity.class);
                // The adapter, the fragment as lifecycle owner and the click listener are all set
                // in one chained call on the banner.
                fragment.banner_view
                        .setAdapter(new AppBannerAdapter(bannerList, fragment.getContext()))
                        .addBannerLifecycleObserver(fragment)
                        .setOnBannerListener(new AppBannerClickListener(fragment));
            } else {
                fragment.toast(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
