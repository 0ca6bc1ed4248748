/*
 * Click handler for an H5 game row that starts the game for a logged-in user. It reaches the
 * hosting ClassifyH5Fragment through the adapter's callback. A logged-out user is sent to the
 * login screen. Otherwise it posts the getH5Start request with the fragment as owner, and
 * GameH5StartHttpListener receives the response.
 */
package app.ui.adapter.item;

import android.view.View;

import com.base.https.EasyHttp;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.entity.H5GameEntity;
import com.lormedex.ydn.helper.CommonDataHelper;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.activity.LoginActivity;
import com.lormedex.ydn.ui.adapter.GameH5Adapter;
import com.lormedex.ydn.ui.fragment.ClassifyH5Fragment;

import java.util.Objects;

import app.ui.callback.ClassifyH5Listener;
import app.ui.callback.GameH5StartHttpListener;

public final class GameH5StartClickListener implements View.OnClickListener {
    public final GameH5Adapter.H5ViewHolder holder;
    public final H5GameEntity game;

    public GameH5StartClickListener(GameH5Adapter.H5ViewHolder holder, H5GameEntity game) {
        this.holder = holder;
        this.game = game;
    }

    @Override
    public final void onClick(View it) {
        GameH5Adapter.H5Callback listener = holder.adapter.callback;

        if (listener != null) {
            // The cast assumes the adapter's callback is a ClassifyH5Listener; any other
            // implementation throws ClassCastException.
            ClassifyH5Fragment fragment = ((ClassifyH5Listener) listener).fragment;
            Objects.requireNonNull(fragment);
            // Login is checked before the game, so a logged-out click opens login even when game
            // is null.
            if (CommonDataHelper.getInstance().isLogin()) {
                if (game != null) {
                    // The game id is captured here and passed, with the fragment, to
                    // GameH5StartHttpListener, which receives the start response.
                    String id = game.getId();
                    game.getGame_name();
                    // The server comes from the ydn.h5host system property, with a built-in
                    // default when that property is unset.
                    EasyHttp.post(fragment).api(YdnApi.getH5Start).server(System.getProperty("ydn.h5host", "http://h5.example/"))
                            .request(new HttpCallback<>(new GameH5StartHttpListener(fragment, id)));
                }
            } else {
                LoginActivity.start(fragment.getContext());
            }
        }
    }
}
