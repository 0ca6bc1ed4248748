/*
 * On a long press of a circle post, opens an options dialog for that post. The dialog lists the
 * post options from CommonDataHelper, and its choices go to a CommentOptionListener that holds the
 * detail activity and the pressed post.
 */
package app.ui.adapter.item;

import android.view.View;

import com.lormedex.ydn.entity.CirclePostsEntity;
import com.lormedex.ydn.helper.CommonDataHelper;
import com.lormedex.ydn.ui.activity.CircleDetailActivity;
import com.lormedex.ydn.ui.adapter.CirclePostsAdapter;

import app.ui.listener.CircleDetailPostsListener;
import app.ui.listener.CommentOptionListener;
import app.ui.dialog.CommonItemDialog;

public final class CirclePostLongClickListener implements View.OnLongClickListener {
    public final CirclePostsAdapter.CirclePostsViewHolder holder;
    public final CirclePostsEntity entity;

    public CirclePostLongClickListener(CirclePostsAdapter.CirclePostsViewHolder holder,
                                       CirclePostsEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public final boolean onLongClick(View view) {
        CirclePostsAdapter.OnItemClickListener onItemClickListener = this.holder.adapter.onItemClickListener;
        if (onItemClickListener != null) {
            // The adapter's item listener must be a CircleDetailPostsListener, since the activity
            // is taken from it.
            CircleDetailActivity activity = ((CircleDetailPostsListener) onItemClickListener).activity;
            if (this.entity != null) {
                CommonItemDialog dialog = new CommonItemDialog(activity,
                        CommonDataHelper.getInstance().getPostsEntity(activity.getContext()), 0.1F);
                // The listener is attached before show() so a choice made in the dialog already
                // has a handler.
                dialog.listener = new CommentOptionListener(activity, this.entity);
                dialog.show();
            }
        }

        // Returning false reports the long press as not consumed, even when the dialog was shown.
        return false;
    }
}
