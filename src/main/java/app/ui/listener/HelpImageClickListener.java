/*
 * Opens ImagePreviewActivity when an image in HelpDetailActivity's rich text is tapped, passing
 * the full image list and the tapped index.
 */
package app.ui.listener;

import com.lormedex.ydn.ui.activity.HelpDetailActivity;
import com.lormedex.ydn.ui.activity.ImagePreviewActivity;

import java.util.List;

public class HelpImageClickListener implements com.zzhoujay.richtext.callback.OnImageClickListener {

    public final HelpDetailActivity activity;

    public HelpImageClickListener(HelpDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void imageClicked(List<String> 
data, int index) {
        // A null image list means nothing is opened.
        if (data == null)
            return;
        int newIndex = index;
        // 预览当前第几张图片
        ImagePreviewActivity.start(activity.getContext(), data, newIndex);
    }
}
