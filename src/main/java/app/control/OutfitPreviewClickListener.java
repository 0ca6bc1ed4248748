package app.control;

import android.view.View;

import com.lormedex.ydn.entity.KeyboardListEntity;
import com.lormedex.ydn.ui.activity.OutfitPreviewActivity;
import com.lormedex.ydn.widget.createView.ControlView$3;

/**
 * Opens the outfit preview for one keyboard entity, using the context of controlHolder.this$0.
 */
public final class OutfitPreviewClickListener implements View.OnClickListener {

    public final ControlView$3 controlHolder;

    public final KeyboardListEntity keyboardEntity;

    public OutfitPreviewClickListener(ControlView$3 controlView$3, KeyboardListEntity keyboardListEntity) {
        this.controlHolder = controlView$3;
        this.keyboardEntity = keyboardListEntity;
    }

    @Override
    public final void onClick(View view) {
        ControlView$3 controlHolder = this.controlHolder;
        KeyboardListEntity keyboardEntity = this.keyboardEntity;
        // The entity comes from construction time, so a click previews the entity this listener
        // was created with.
        OutfitPreviewActivity.start(controlHolder.this$0.getContext(), keyboardEntity);
    }
}
