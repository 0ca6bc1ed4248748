/*
 * Click handler for a featured game cell: it looks up the game at the stored position in the
 * fragment's feature adapter and opens its detail screen.
 */
package app.ui.adapter.item;

import android.view.View;

import com.lormedex.ydn.entity.GameEntity;
import com.lormedex.ydn.ui.adapter.GameFeatureAdapter;
import com.lormedex.ydn.ui.fragment.GameHotFragment;

import app.util.text.TextHelper;

public final class GameFeatureClickListener implements View.OnClickListener {
    public final GameFeatureAdapter.FeatureViewHolder holder;
    public final int position;

    public GameFeatureClickListener(GameFeatureAdapter.FeatureViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        GameFeatureAdapter.FeatureCallback callback = holder.adapter.callback;
        if (callback != null) {
            GameHotFragment psnr = ((app.ui.callback.GameFeatureClickListener) callback).fragment;
            // The item is read at click time, so whatever sits at the index captured at
            // construction is opened; a null item is skipped. The product id is passed with an
            // empty string and the fixed value 1.
            GameEntity entity = (GameEntity) psnr.featureAdapter.getItem(position);
            if (entity != null) {
                TextHelper.startDetailActivity(entity.getProduct_id(), "",
                        psnr.getContext(), 1);
            }
        }
    }
}
