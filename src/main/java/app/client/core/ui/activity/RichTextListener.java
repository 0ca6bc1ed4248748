/*
 * Opens the image preview at the tapped image when an image in the rich-text description is
 * clicked.
 */
package app.client.core.ui.activity;

import com.lormedex.ydn.ui.activity.GameDetailActivity;
import com.lormedex.ydn.ui.activity.ImagePreviewActivity;

import java.util.List;

/**
 * 详情富文本中的图片点击：打开图片预览，从点中的那张开始
 */
public final class RichTextListener implements com.zzhoujay.richtext.callback.OnImageClickListener {

    public final GameDetailActivity activity;

    public RichTextListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void imageClicked(List<String> imageUrls, int position) {
        // A null URL list is ignored, and the position is passed on unchecked.
        if (imageUrls == null) return;
        ImagePreviewActivity.start(activity.getContext(), imageUrls, position);
    }
}
