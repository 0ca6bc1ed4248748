/*
 * Routes a tapped search result by type. Types 1 and 4 open the cloud-game detail page, and type 2
 * opens the app detail page. Type 3 starts an H5 game for a logged-in user and otherwise opens the
 * login screen. Each type casts item to its own SearchEntity class, so the type must match the
 * item's class or the cast throws. Null items and unknown types are ignored.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.base.https.EasyHttp;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.entity.SearchEntity;
import com.lormedex.ydn.helper.CommonDataHelper;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.activity.AppDetailActivity;
import com.lormedex.ydn.ui.activity.CloudGameDetailActivity;
import com.lormedex.ydn.ui.activity.LoginActivity;
import com.lormedex.ydn.ui.activity.SearchActivity;
import com.lormedex.ydn.ui.adapter.SearchResultAdapter;

/**
 *    desc   : 搜索结果点击回调
 */
public final class SearchResultClickListener implements SearchResultAdapter.ResultCallback {

    public final SearchActivity activity;

    public SearchResultClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResultClick(Object item, int type) {
        if (item != null) {
            if (1 == type) {
                SearchEntity.YDWGame game = (SearchEntity.YDWGame) item;
                // Concatenating with "" yields text such as "0" or "null" and never an empty
                // string, so the check below passes for any id.
                String gameId = "" + game.getGame_id();
                if (!TextUtils.isEmpty(gameId)) {
                    CloudGameDetailActivity.start(activity.getContext(), gameId, game.getGame_type());
                }
            } else if (2 == type) {
                SearchEntity.SYGame game = (SearchEntity.SYGame) item;
                // Unlike types 1 and 4, the id is passed to AppDetailActivity as returned, with no
                // string conversion or emptiness check.
                AppDetailActivity.start(activity.getContext(), game.getGame_id());
            } else if (3 == type) {
                // Only H5 games require login; the other types open detail pages whether or not
                // the user is logged in.
                if (CommonDataHelper.getInstance().isLogin()) {
                    String gameId = "" + ((SearchEntity.H5Game) item).getGame_id();
                    // The H5 start request goes to its own server, and SearchCategoryListener receives
                    // the game id to handle the reply.
                    EasyHttp.post(activity).api(YdnApi.getH5Start).server(System.getProperty("ydn.servicehost", "http://m.app.service.example/"))
                            .request(new HttpCallback<>(new SearchCategoryListener(activity, gameId)));
                } else {
                    LoginActivity.start(activity.getContext());
                }
            } else if (4 == type) {
                // Type 4 follows the same steps as type 1 but reads a GG_Game entity.
                SearchEntity.GG_Game game = (SearchEntity.GG_Game) item;
                String gameId = "" + game.getGame_id();
                if (!TextUtils.isEmpty(gameId)) {
                    CloudGameDetailActivity.start(activity.getContext(), gameId, game.getGame_type());
                }
            }
        }
    }
}
