/*
 * Decides what follows a connect request for the cloud game fragment. For gameType 1 both success
 * and failure launch the game. Otherwise failure fetches clusters for the game's ydw id, and
 * success does the same unless fragment.isPlaying is true, in which case it applies for a
 * connection instead.
 */
package app.ui.callback;

import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.helper.ConnectHelper;
import com.lormedex.ydn.ui.fragment.GameGameFragment;

public class GameConnectHttpListener implements OnHttpListener<Object> {
    public final GameGameFragment fragment;

    public GameConnectHttpListener(GameGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFail(Exception e) {
        if (1 == this.fragment.gameType) {
            this.fragment.launchGame();
        } else {
            ConnectHelper.getInstance().getClusters(fragment.getAttachActivity(), fragment.gameDetail.getYdw_id(), 2L, "", "ydw");
        }
    }

    @Override
    public void onSucceed(Object o) {
        if (1 == fragment.gameType) {
            fragment.launchGame();
        } else {
            if (fragment.isPlaying) {
                ConnectHelper.getInstance().HuaZhonApplyConnect();
            } else {
                ConnectHelper.getInstance().getClusters(fragment.getAttachActivity(), fragment.gameDetail.getYdw_id(), 2L, "", "ydw");
            }
        }
    }
}
