/*
 * Click handler that opens the outfit preview screen for the keyboard entry captured at
 * construction, using the owning outfit fragment's context; each instance serves a single entry.
 */
package app.ui.callback;

import android.view.View;

import com.lormedex.ydn.entity.KeyboardListEntity;
import com.lormedex.ydn.ui.activity.OutfitPreviewActivity;
import com.lormedex.ydn.ui.fragment.GameOutfitFragment;

public final class OutfitPreviewClickListener implements View.OnClickListener {
    
    public final GameOutfitFragment owner;
    public final KeyboardListEntity entity;
    
    @Override
    public final void onClick(final View view) {
        OutfitPreviewActivity.start(this.owner.getContext(), this.entity);
    }
    
    public OutfitPreviewClickListener(final GameOutfitFragment owner, final KeyboardListEntity entity) {
        super();
        this.owner = owner;
        this.entity = entity;
    }
}
