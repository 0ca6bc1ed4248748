/*
 * A click handler bound to one index that asks PostsMineActivity to load posts for that index. The
 * clicked view is not used.
 */
package app.ui.listener;

import android.view.View;

import com.lormedex.ydn.ui.activity.PostsMineActivity;

public final class PostsMineClickListener implements View.OnClickListener {
    public final PostsMineActivity holder;
    /**
     * Fixed when the listener is built, so every click loads the same index.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        PostsMineActivity listener = holder;
        int index = position;
        PostsMineActivity postsMineActivity = listener;
        int flag = PostsMineActivity.DEFAULT_FLAG;
        postsMineActivity.loadPosts(index);
    }

    public PostsMineClickListener(PostsMineActivity listener, int index) {
        this.holder = listener;
        this.position = index;
    }
}
