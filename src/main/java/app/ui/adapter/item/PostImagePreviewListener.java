/*
 * Opens a full-screen preview of a post's images. The whole list of image addresses and the tapped
 * position are passed on, so the preview can start at that image. A null or empty image list, or a
 * missing callback, leaves the tap without effect.
 */
package app.ui.adapter.item;

import com.lormedex.ydn.ui.activity.ImagePreviewActivity;
import com.lormedex.ydn.ui.activity.PostsMineActivity;
import com.lormedex.ydn.ui.adapter.CircleImageAdapter;
import com.lormedex.ydn.ui.adapter.PostsAdapter;

import java.util.List;

public final class PostImagePreviewListener implements CircleImageAdapter.OnImageClickListener {
    public final PostsAdapter.PostsViewHolder holder;

    public PostImagePreviewListener(PostsAdapter.PostsViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onImageClick(int position) {
        // Images come from the holder's nested image adapter, not from the post entity.
        List<String> images = this.holder.imageAdapter.getData();
        if (null != images && images.size() > 0) {
            PostsAdapter.PostsCallback callback = this.holder.adapter.callback;
            if (callback != null) {
                // Requires the callback to be a PostsMineActivity.
                ImagePreviewActivity.start(((PostsMineActivity) callback).getContext(), images, position);
            }
        }
    }
}
