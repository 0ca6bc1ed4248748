/*
 * Click handler for an image in a game post that opens an image preview. It reaches the hosting
 * GameGameFragment through the adapter's listener. It starts ImagePreviewActivity with the
 * fragment's whole post image list and the clicked position.
 */
package app.ui.adapter.item;

import android.view.View;

import com.lormedex.ydn.ui.activity.ImagePreviewActivity;
import com.lormedex.ydn.ui.adapter.GamePostImageAdapter;
import com.lormedex.ydn.ui.fragment.GameGameFragment;

import java.util.List;

import app.ui.callback.GamePostImageListener;

public final class GamePostImageClickListener implements View.OnClickListener {
    public final GamePostImageAdapter.PostImageViewHolder holder;
    public final int position;

    public GamePostImageClickListener(GamePostImageAdapter.PostImageViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        GamePostImageAdapter.PostImageCallback listener = holder.adapter.listener;

        if (listener != null) {
            GameGameFragment fragment = ((GamePostImageListener) listener).fragment;
            // The full list is sent, not only the clicked URL, so position must index into this
            // same list.
            List<String> data = fragment.postImageAdapter.getData();
            ImagePreviewActivity.start(fragment.getContext(), data, position);
        }
    }
}
