/*
 * Opens the detail screen for a tapped news-banner game, treating the banner's data item as a
 * GameEntity and starting the detail activity with its product id.
 */
package app.ui.callback;

import com.youth.banner.listener.OnBannerListener;
import com.lormedex.ydn.entity.GameEntity;
import com.lormedex.ydn.ui.fragment.GameNewsFragment;

import app.util.text.TextHelper;

import java.util.Objects;

/**
 * 游戏资讯 - 轮播图监听
 */
public final
class GameNewsBannerListener
        implements OnBannerListener
{

    /** {@link GameNewsFragment} */
    public final GameNewsFragment fragment;

    public
    GameNewsBannerListener(GameNewsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final
    void OnBannerClick(
                       Object data,
            int position
    )
    {
        Objects.requireNonNull(fragment);
        // The banner must supply GameEntity items; another type throws ClassCastException here,
        // while null data is skipped.
        final GameEntity entity = (GameEntity) data;
        if (entity != null)
        {
            TextHelper.startDetailActivity(entity.getProduct_id(), "", fragment.getContext(), 1);
        }
    }
}
