/*
 * Opens the detail page of the circle a post belongs to, using the entity's id as a string. The
 * PostsAdapter is reached through the holder, and its callback supplies the context. When the
 * adapter has no callback, the tap does nothing.
 */
package app.ui.adapter.item;

import android.view.View;

import com.lormedex.ydn.entity.CircleEntity;
import com.lormedex.ydn.ui.activity.CircleDetailActivity;
import com.lormedex.ydn.ui.activity.PostsMineActivity;
import com.lormedex.ydn.ui.adapter.PostsAdapter;

/**
 * Opens the detail page of the post's circle. Requires a non-null entity and a PostsMineActivity
 * callback.
 */
public final class PostCircleOpenListener implements View.OnClickListener {
    public final PostsAdapter.PostsViewHolder holder;
    public final CircleEntity entity;

    public PostCircleOpenListener(PostsAdapter.PostsViewHolder holder, CircleEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public final void onClick(View view) {
        // The callback is read at tap time, so a callback set after the listener was built is
        // still used.
        PostsAdapter.PostsCallback callback = this.holder.adapter.callback;
        if (callback != null) {
            CircleDetailActivity.start(((PostsMineActivity) callback).getContext(), "" + entity.getId());
        }
    }
}
