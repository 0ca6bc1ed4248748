/*
 * Starts a connection for the game fragment's current game according to a switch state, then
 * closes the fragment's start dialog.
 */
package app.ui.callback;

import com.lormedex.ydn.helper.ConnectHelper;
import com.lormedex.ydn.ui.fragment.GameGameFragment;

/**
 * Switches between the high-play connection and the cluster list, then closes the dialog.
 */
public final class HighPlaySwitchListener {

    public final GameGameFragment fragment;

    public HighPlaySwitchListener(GameGameFragment fragment) {
        this.fragment = fragment;
    }

    public void applyHighPlay(boolean checked) {
        // isPlaying takes the switch state before either request starts.
        fragment.isPlaying = checked;
        // When true, highGameHuaZhon runs with the tag highPlay; when false, getClusters runs with
        // highPlayC. Both use the game id from gameDetail and the attached activity.
        if (checked) {
            ConnectHelper.getInstance()
                    .highGameHuaZhon(
                            fragment.getAttachActivity(), fragment.gameDetail.getGid(), "highPlay"
                    );
        } else {
            ConnectHelper.getInstance()
                    .getClusters(
                            fragment.getAttachActivity(), fragment.gameDetail.getGid(), "highPlayC"
                    );
        }
        // The dialog is closed in both branches.
        fragment.startHelper.dismiss();
    }
}
