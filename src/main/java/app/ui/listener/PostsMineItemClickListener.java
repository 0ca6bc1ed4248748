/*
 * Click listener bound to one list position: a click makes PostsMineActivity load posts for the
 * position fixed when the listener was created.
 */
package app.ui.listener;

import android.view.View;

import com.lormedex.ydn.ui.activity.PostsMineActivity;

public final class PostsMineItemClickListener implements View.OnClickListener {

    public final PostsMineActivity holder;
    public final int position;

    public PostsMineItemClickListener(PostsMineActivity holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View re) {
        holder.loadPosts(position);
    }

}
