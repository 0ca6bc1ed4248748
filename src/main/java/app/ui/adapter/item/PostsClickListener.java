/*
 * Click handler for a post row that opens the detail screen for the row's CircleEntity. It expects
 * the adapter's callback to be the PostsMineActivity itself, and starts CircleDetailActivity from
 * that activity's context.
 */
package app.ui.adapter.item;

import android.view.View;

import com.lormedex.ydn.entity.CircleEntity;
import com.lormedex.ydn.ui.activity.CircleDetailActivity;
import com.lormedex.ydn.ui.activity.PostsMineActivity;
import com.lormedex.ydn.ui.adapter.PostsAdapter;

public final class PostsClickListener implements View.OnClickListener {
    public final PostsAdapter.PostsViewHolder holder;
    /**
     * circle is read without a null check, so a null entity throws NullPointerException on click.
     */
    public final CircleEntity circle;

    public PostsClickListener(PostsAdapter.PostsViewHolder holder, CircleEntity circle) {
        this.holder = holder;
        this.circle = circle;
    }

    @Override
    public final void onClick(View it) {
        PostsAdapter.PostsCallback listener = holder.adapter.callback;
        if (listener != null) {
            // Throws ClassCastException if the listener is not a PostsMineActivity. The numeric id
            // is passed as a string.
            CircleDetailActivity.start(((PostsMineActivity) listener).getContext(), "" + circle.getId());
        }
    }
}
