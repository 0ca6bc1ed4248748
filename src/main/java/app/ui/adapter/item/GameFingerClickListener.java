/*
 * Click handler for a game in the classify finger list. It opens the app detail screen for the
 * bound entity's game id, using the context of the fragment held by the adapter's
 * ClassifyFingerAdapterListener.
 */
package app.ui.adapter.item;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.lormedex.ydn.entity.FingerGameEntity;
import com.lormedex.ydn.ui.activity.AppDetailActivity;
import com.lormedex.ydn.ui.adapter.GameFingerAdapter;

import java.util.Objects;

import app.ui.callback.ClassifyFingerAdapterListener;

public final class GameFingerClickListener implements View.OnClickListener {
    public final GameFingerAdapter.FingerViewHolder holder;
    public final FingerGameEntity entity;

    public GameFingerClickListener(GameFingerAdapter.FingerViewHolder holder, FingerGameEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public final void onClick(View v) {
        GameFingerAdapter.FingerCallback callback = holder.adapter.callback;
        if (callback != null) {
            Fragment fragment = ((ClassifyFingerAdapterListener) callback).fragment;
            // A null fragment throws NullPointerException; a null entity is ignored and no screen
            // opens.
            Objects.requireNonNull(fragment);
            if (entity != null) {
                long id = entity.getGame_id();
                AppDetailActivity.start(fragment.getContext(), id);
            }
        }
    }
}
