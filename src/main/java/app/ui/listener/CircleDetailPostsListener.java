/*
 * Stores the CircleDetailActivity that item clicks from CirclePostsAdapter are meant to reach; as
 * written, the class only keeps that reference.
 */
package app.ui.listener;

import com.lormedex.ydn.ui.activity.CircleDetailActivity;
import com.lormedex.ydn.ui.adapter.CirclePostsAdapter;

public final class CircleDetailPostsListener implements CirclePostsAdapter.OnItemClickListener {

    public final CircleDetailActivity activity;

    public CircleDetailPostsListener(CircleDetailActivity activity) {
        this.activity = activity;
    }
}
