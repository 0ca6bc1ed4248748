/*
 * Opens a delete pop-up anchored below the post's status area. The pop-up builder is given a
 * PostsItemData that bundles the holder, the post and the position captured at construction.
 * Unlike the other post listeners, it does not depend on the adapter's callback.
 */
package app.ui.adapter.item;

import android.view.View;

import com.lormedex.ydn.entity.CircleEntity;
import com.lormedex.ydn.ui.adapter.PostsAdapter;
import com.lormedex.ydn.widget.dialog.DelPopupWindow;

public final class PostDeleteClickListener implements View.OnClickListener {
    public final PostsAdapter.PostsViewHolder holder;
    public final CircleEntity entity;
    public final int position;

    public PostDeleteClickListener(PostsAdapter.PostsViewHolder holder,
                                   CircleEntity entity, int position) {
        this.holder = holder;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        DelPopupWindow.Builder builder = new DelPopupWindow.Builder(this.holder.adapter.getContext());
        // The item is set before showAsDropDown so the pop-up already carries the post it acts on.
        builder.item = new PostsItemData(holder, entity, position);
        builder.showAsDropDown(this.holder.statusLayout);
    }
}
