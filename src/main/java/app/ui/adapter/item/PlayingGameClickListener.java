/*
 * Click handler for a row in the playing-games list that opens that game's detail screen. It
 * reaches the hosting activity through the adapter's SearchGameSelectListener callback. When the
 * row has a game, it calls TextHelper.startDetailActivity with the game's id and type.
 */
package app.ui.adapter.item;

import android.view.View;

import com.base.BaseActivity;
import com.lormedex.ydn.entity.PlayingGameEntity;
import com.lormedex.ydn.ui.adapter.PlayingGameAdapter;

import java.util.Objects;

import app.ui.listener.SearchGameSelectListener;
import app.util.text.TextHelper;

public final class PlayingGameClickListener implements View.OnClickListener {
    public final PlayingGameAdapter.PlayingGameViewHolder holder;
    public final PlayingGameEntity game;

    public PlayingGameClickListener(PlayingGameAdapter.PlayingGameViewHolder holder, PlayingGameEntity game) {
        this.holder = holder;
        this.game = game;
    }

    @Override
    public final void onClick(View it) {
        PlayingGameAdapter.PlayingGameCallback listener = holder.adapter.callback;
        if (listener != null) {
            BaseActivity activity = ((SearchGameSelectListener) listener).activity;
            Objects.requireNonNull(activity);
            if (game != null) {
                long game_id = game.getGame_id();
                // The game's own type is passed here, where OrderDetailClickListener passes a
                // fixed 1.
                int game_type = game.getGame_type();
                TextHelper.startDetailActivity(game_id, "", activity.getContext(), game_type);
            }
        }
    }
}
