/*
 * Click handler that binds one ControlView and one keyboard entity at construction; every click
 * starts OutfitPreviewActivity with that same pair and ignores the clicked view.
 */
package app.control;

import android.view.View;

import com.lormedex.ydn.entity.KeyboardListEntity;
import com.lormedex.ydn.ui.activity.OutfitPreviewActivity;
import com.lormedex.ydn.widget.createView.ControlView;

/**
 * Opens the outfit preview for one keyboard entity, using the context of controlHolder.
 */
public final class OutfitPreviewClickListener implements View.OnClickListener {

    public final ControlView controlHolder;

    public final KeyboardListEntity keyboardEntity;

    public OutfitPreviewClickListener(ControlView controlView, KeyboardListEntity keyboardListEntity) {
        this.controlHolder = controlView;
        this.keyboardEntity = keyboardListEntity;
    }

    @Override
    public final void onClick(View view) {
        // The context is read from the view at click time, not captured in the constructor.
        OutfitPreviewActivity.start(controlHolder.getContext(), keyboardEntity);
    }
}
