/*
 * Shows and stores the game a user picks for an AreaCommonFragment. When the chooser reports a
 * selection, the game name goes into the fragment's gameOn label and the game id into pendingCode.
 */
package app.ui.callback;

import com.lormedex.ydn.ui.activity.ChooseGameActivity;
import com.lormedex.ydn.ui.fragment.AreaCommonFragment;

/**
 * 类的功能：选择游戏后显示并记录所选游戏
 */
public final class AreaCommonChooseGameCallback implements ChooseGameActivity.GameSelectListener {

    public final AreaCommonFragment fragment;

    public AreaCommonChooseGameCallback(AreaCommonFragment areaCommonFragment) {
        this.fragment = areaCommonFragment;

    }

    @Override
    public void onGameSelected(int id, String text) {
        fragment.gameOn.setText("已选择游戏：" + text);
        // PayDialogListener later sends this id as product_id, so a payment made before any game
        // is chosen sends whatever pendingCode held before.
        fragment.pendingCode = id;
    }
}
