/*
 * Opens ImagePreviewActivity from a rich-text image click on the app detail page, starting at the
 * clicked index. A null image list is ignored.
 */
package app.ui.listener;

import com.lormedex.ydn.ui.activity.AppDetailActivity;
import com.lormedex.ydn.ui.activity.ImagePreviewActivity;

import java.util.List;

// 预览图片点击事件监听
public class ImagePreviewClickListener implements com.zzhoujay.richtext.callback.OnImageClickListener {

    public final AppDetailActivity activity;

    public ImagePreviewClickListener(AppDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void imageClicked(List<String> 
images, int position) {
        if (images == null) return;
        ImagePreviewActivity.start(activity.getContext(), images, position);
    }
}
