/*
 * Keeps a MineFragment for RecentlyPlayedAdapter's option callback. The class overrides no
 * interface methods, so calls use the interface's own definitions.
 */
package app.ui.callback;

import com.lormedex.ydn.ui.adapter.RecentlyPlayedAdapter;
import com.lormedex.ydn.ui.fragment.MineFragment;

/**
 * 函数说明: 最近游玩操作回调
 */
public final class RecentlyPlayedClickListener implements RecentlyPlayedAdapter.RecentlyPlayedOptionCallback {

    public final MineFragment fragment;

    public RecentlyPlayedClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

}
