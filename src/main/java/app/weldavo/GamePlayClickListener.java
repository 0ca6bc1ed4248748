/*
 * Play-button handler for the game float. It stops the countdown ticker, dismisses the float
 * tagged "GameEasyFloat", and starts GamePlayActivity with the entity and mode the float was bound
 * with.
 */
package app.weldavo;

import android.view.View;

import com.lzf.easyfloat.EasyFloat;
import com.lormedex.ydn.entity.WeldaVoEntity;
import com.lormedex.ydn.ui.MainActivity;
import com.lormedex.ydn.ui.activity.GamePlayActivity;

public final class GamePlayClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final WeldaVoEntity entity;
    public final String mode;

    public GamePlayClickListener(MainActivity activity, WeldaVoEntity entity, String mode) {
        this.activity = activity;
        this.entity = entity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View it) {
        // Cancelled before leaving, so the ticker stops updating a text view inside the float
        // being dismissed.
        activity.cancelTimer();
        EasyFloat.dismiss("GameEasyFloat");

        GamePlayActivity.startGamePlay(activity.getContext(), entity, mode);
    }
}
