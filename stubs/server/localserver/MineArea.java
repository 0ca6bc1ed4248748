package localserver;

import com.lormedex.ydn.api.YdnApi;

/**
 * The mine tab (MineFragment): the member info is StartArea's; here the recently played games,
 * kept per user under "history" (newest first).
 */
final class MineArea implements Areas.Area {

    @Override
    public void register() {
        LocalServer.on(YdnApi.recentlyPlayed, req -> req.page(req.needUser().getJSONArray("history"), 20));
    }
}
