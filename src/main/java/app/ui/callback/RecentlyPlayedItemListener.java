/*
 * Opens the cloud game detail screen when a recently played row is tapped in a MineFragment,
 * passing the row's game id and type.
 */
package app.ui.callback;

import com.lormedex.ydn.entity.RecentlyPlayedEntity;
import com.lormedex.ydn.ui.activity.CloudGameDetailActivity;
import com.lormedex.ydn.ui.adapter.RecentlyPlayedAdapter;
import com.lormedex.ydn.ui.fragment.MineFragment;

/**
 * 类的功能：最近游玩列表点击回调
 */
public final class RecentlyPlayedItemListener implements RecentlyPlayedAdapter.RecentlyPlayedItemCallback {

    public final MineFragment fragment;

    public RecentlyPlayedItemListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public void onItemClick(RecentlyPlayedEntity entity) {
        // A null row is ignored rather than opening the detail screen.
        if (entity != null) {
            //打开游戏详情
            CloudGameDetailActivity.start(fragment.getContext(),
                    entity.getGame_id(),
                    entity.getType());
        }
    }
}
