/*
 * Click handler that finishes the held ImagePreviewActivity, closing the preview on any click of
 * the view it is attached to.
 */
package app.ui.listener;

import android.view.View;

import com.lormedex.ydn.ui.activity.ImagePreviewActivity;

public final class ImagePreviewCloseListener implements View.OnClickListener {
    public final ImagePreviewActivity activity;

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

    public ImagePreviewCloseListener(ImagePreviewActivity activity) {
        this.activity = activity;
    }
}
