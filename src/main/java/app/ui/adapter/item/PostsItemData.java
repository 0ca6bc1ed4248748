/*
 * Bundles a post row's holder, circle entity and adapter position into one immutable value so they
 * can travel together as a single object. The fields are final and set once, and the constructor
 * does not check for null.
 */
package app.ui.adapter.item;

import com.lormedex.ydn.entity.CircleEntity;
import com.lormedex.ydn.ui.adapter.PostsAdapter;

/**
 * 帖子 - 适配器位置
 */
public final
class PostsItemData
{

    /** {@link PostsAdapter.PostsViewHolder} */
    public final PostsAdapter.PostsViewHolder holder;

    /** {@link CircleEntity} */
    public final CircleEntity circle;

    /** 当前适配器位置 */
    public final int position;

    public
    PostsItemData(
                  PostsAdapter.PostsViewHolder holder,
                  CircleEntity circle,
                  int position
    )
    {
        this.holder = holder;
        this.circle = circle;
        this.position = position;
    }
}
