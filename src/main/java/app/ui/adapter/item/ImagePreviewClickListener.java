/*
 * Opens a preview of the picture entries in a banner list when one page is tapped. The item list
 * and fragment come from the adapter's listener, which must be a GameGameItemListener, and the
 * tapped position is mapped to the picture's index among pictures alone.
 */
package app.ui.adapter.item;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.lormedex.ydn.entity.ImageVideoEntity;
import com.lormedex.ydn.ui.activity.ImagePreviewActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.ui.callback.GameGameItemListener;

public final class ImagePreviewClickListener implements View.OnClickListener {
    public final BannerVideoAdapter adapter;
    public final int position;

    public ImagePreviewClickListener(BannerVideoAdapter bannerVideoAdapter, int position) {
        this.adapter = bannerVideoAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        BannerVideoAdapter.VideoBannerListener listener = adapter.listener;
        if (listener != null) {
            GameGameItemListener itemListener = (GameGameItemListener) listener;
            Fragment fragment = itemListener.fragment;
            List items = itemListener.items;
            Objects.requireNonNull(fragment);
            // only image entries (type 2) are previewed
            ArrayList<String> urls = new ArrayList<>();
            // position counts the video page; index is the picture's own place among the pictures
            int index = 0;
            // Every item is cast to ImageVideoEntity. items.get(position) runs only for type 2
            // entries and throws if position is out of range.
            for (ImageVideoEntity entity : (List<ImageVideoEntity>) items) {
                if (entity.getType() == 2) {
                    // Example: items [video, image A, image B] with position 2 give urls [A, B]
                    // and index 1. Matching is by reference, so a tapped entry that is not type 2
                    // leaves index at 0.
                    if (entity == items.get(position)) index = urls.size();
                    urls.add(entity.getUrlStr());
                }
            }
            // With no picture entries, no preview is started.
            if (urls.size() != 0) {
                ImagePreviewActivity.start(fragment.getContext(), urls, index);
            }
        }
    }
}
