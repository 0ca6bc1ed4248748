/*
 * Handles a tap on a cloud-game recommendation item by opening that game's detail screen. The
 * click reaches the holder's adapter and reads its item-click listener. That listener is cast to
 * CloudRecommendListener so its fragment can supply a context. CloudGameDetailActivity is then
 * started with the game id as a string.
 */
package app.ui.adapter.item;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.callback.CloudRecommendListener;
import com.lormedex.ydn.entity.CloudGameEntity;
import com.lormedex.ydn.ui.activity.CloudGameDetailActivity;
import com.lormedex.ydn.ui.adapter.CloudRecommendAdapter;

import java.util.Objects;

/**
 * 云游戏推荐适配器辅助类
 */
public final
class CloudRecommendClickListener
        implements View.OnClickListener
{

    /** {@link CloudRecommendAdapter.CloudRecommendViewHolder} */
    public final CloudRecommendAdapter.CloudRecommendViewHolder holder;

    /** 游戏对象 */
    public final CloudGameEntity game;

    public
    CloudRecommendClickListener(
                                CloudRecommendAdapter.CloudRecommendViewHolder holder,
                                CloudGameEntity game
    )
    {
        this.holder = holder;
        this.game = game;
    }

    @Override
    public final
    void onClick(View v)
    {
        CloudRecommendAdapter.CloudRecommendViewHolder holder = this.holder;
        CloudRecommendAdapter adapter = holder.adapter;
        CloudRecommendAdapter.OnItemClickListener onItemClickListener = adapter.onItemClickListener;
        if (onItemClickListener != null) {
            // The cast assumes the adapter's listener is a CloudRecommendListener; any other
            // implementation throws ClassCastException here.
            CloudRecommendListener cloudRecommendListener = (CloudRecommendListener) onItemClickListener;
            Fragment fragment = cloudRecommendListener.fragment;
            Objects.requireNonNull(fragment);
            if (game != null) {
                // Concatenating with "" turns the numeric id into a string, so id 42 is passed as
                // "42". The trailing 0 is passed through as is.
                CloudGameDetailActivity.start(fragment.getContext(), "" + game.getGame_id(), 0);
            }
        }
    }
}
