/*
 * Opens an image preview when a banner image page is clicked. It collects every image URL of the
 * banner in order and starts the preview at the clicked image. Video items and null data are
 * ignored.
 */
package app.client.core.ui.activity;

import com.youth.banner.listener.OnBannerListener;
import com.lormedex.ydn.entity.ImageVideoEntity;
import com.lormedex.ydn.ui.activity.GameDetailActivity;
import com.lormedex.ydn.ui.activity.ImagePreviewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播点击：点中图片页时预览轮播中的全部图片，从点中的那张开始；视频页不处理
 */
public final class BannerClickListener implements OnBannerListener {

    public final GameDetailActivity activity;
    public final List items;

    public BannerClickListener(GameDetailActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        ImageVideoEntity clicked = (ImageVideoEntity) data;
        // Type 2 marks an image item, so clicks on any other type do nothing.
        if (clicked == null || clicked.getType() != 2) return;
        List<String> images = new ArrayList<>();
        for (Object item : items) {
            ImageVideoEntity entity = (ImageVideoEntity) item;
            // Every element of items is cast to ImageVideoEntity, so the list must hold only that
            // type.
            if (entity.getType() == 2) images.add(entity.getUrlStr());
        }
        // The start index comes from the URL rather than from position. With duplicate URLs,
        // indexOf picks the first match.
        ImagePreviewActivity.start(activity.getContext(), images, images.indexOf(clicked.getUrlStr()));
    }
}
