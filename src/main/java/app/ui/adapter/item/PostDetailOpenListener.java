package app.ui.adapter.item;

import android.view.View;

import com.lormedex.ydn.entity.CircleEntity;
import com.lormedex.ydn.ui.activity.CircleDetailActivity;
import com.lormedex.ydn.ui.activity.PostsMineActivity;
import com.lormedex.ydn.ui.adapter.PostsAdapter;

/**
 * Opens circle detail for the entity's id. Requires a non-null entity and a PostsMineActivity. A
 * null callback leaves the tap unhandled.
 */
public final class PostDetailOpenListener implements View.OnClickListener {
    public final PostsAdapter.PostsViewHolder holder;
    public final CircleEntity entity;

    public PostDetailOpenListener(PostsAdapter.PostsViewHolder holder, CircleEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public final void onClick(View view) {
        PostsAdapter.PostsCallback callback = this.holder.adapter.callback;
        if (callback != null) {
            CircleDetailActivity.start(((PostsMineActivity) callback).getContext(), "" + entity.getId());
        }
    }
}
