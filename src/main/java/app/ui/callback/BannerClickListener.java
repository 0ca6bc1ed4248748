/*
 * Opens the detail screen for a banner item clicked in GameHotFragment. The item is cast to
 * GameEntity, and its product id is passed to TextHelper.startDetailActivity with the fragment's
 * context.
 */
package app.ui.callback;

import com.youth.banner.listener.OnBannerListener;
import com.lormedex.ydn.entity.GameEntity;
import com.lormedex.ydn.ui.fragment.GameHotFragment;

import app.util.text.TextHelper;

/**
 * 类的功能：轮播图点击回调
 */
public final class BannerClickListener implements OnBannerListener {

    public final GameHotFragment fragment;

    public BannerClickListener(GameHotFragment gameHotFragment) {
        this.fragment = gameHotFragment;
    }


    @Override
    public void OnBannerClick(Object data, int position) {
        // The cast is unchecked, so the banner must be filled with GameEntity items.
        GameEntity entity = (GameEntity) data;
        // A null item passes the cast and is simply ignored.
        if (entity != null) {
            TextHelper.startDetailActivity(entity.getProduct_id(), "", fragment.getContext(), 1);
        }
    }
}
