/*
 * Click handler for a PC game row that opens the cloud game detail screen. It reaches the hosting
 * fragment through the adapter's ClassifyPcListener callback. When the row has a game, it starts
 * CloudGameDetailActivity with that game's id.
 */
package app.ui.adapter.item;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.lormedex.ydn.entity.GamePcEntity;
import com.lormedex.ydn.ui.activity.CloudGameDetailActivity;
import com.lormedex.ydn.ui.adapter.GamePcAdapter;

import java.util.Objects;

import app.ui.callback.ClassifyPcListener;

public final class GamePcClickListener implements View.OnClickListener {
    public final GamePcAdapter.PcViewHolder holder;
    public final GamePcEntity game;

    public GamePcClickListener(GamePcAdapter.PcViewHolder holder, GamePcEntity game) {
        this.holder = holder;
        this.game = game;
    }

    @Override
    public final void onClick(View it) {
        GamePcAdapter.PcCallback listener = holder.adapter.callback;

        if (listener != null) {
            Fragment fragment = ((ClassifyPcListener) listener).fragment;
            Objects.requireNonNull(fragment);
            if (game != null) {
                // The numeric id becomes a string by concatenation with "", so 42 is passed as
                // "42"; the trailing 0 is passed through unchanged.
                CloudGameDetailActivity.start(fragment.getContext(), "" + game.getGame_id(), 0);
            }
        }
    }
}
