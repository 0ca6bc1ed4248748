/*
 * Renders a vertical feed of posts: author avatar, nickname, time and area, text, an optional
 * image grid, and comment and like counts. Each PostsViewHolder owns its own CircleImageAdapter,
 * which is attached to the nested image list once in the constructor and refilled on each bind.
 * onBindView reads the CircleEntity at the position and fills the views. It picks the status view
 * from the entity's status and hides the divider on the last row. It then installs fresh listeners
 * for like, share, reply, status and image taps, each given the holder and, where needed, the
 * entity.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseAdapter;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.CircleEntity;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.helper.WLinearLayoutManager;
import com.lormedex.ydn.widget.LastLineSpaceTextView;

import java.util.List;

import app.ui.adapter.item.PostCircleOpenListener;
import app.ui.adapter.item.PostDeleteClickListener;
import app.ui.adapter.item.PostDetailOpenListener;
import app.ui.adapter.item.PostImagePreviewListener;
import app.ui.adapter.item.PostsClickListener;

public class PostsAdapter extends MAdapter {

    public PostsCallback callback;

    public PostsAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        return new WLinearLayoutManager(getContext(), WLinearLayoutManager.VERTICAL, false);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public BaseAdapter.ViewHolder createViewHolder() {
        return new PostsViewHolder();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder();
    }

    public interface PostsCallback {

    }

    public final class PostsViewHolder extends ViewHolder {
        public final PostsAdapter adapter = PostsAdapter.this;

        /**
         * One image adapter per holder, so a recycled holder reuses it and a bind only swaps its
         * data instead of building a new adapter.
         */
        public CircleImageAdapter imageAdapter;
        public ImageView avatarImage;     //头像
        public ImageView statusImage;
        public TextView nicknameText;     //昵称
        public TextView timeAreaText;     //时间和地区
        public LastLineSpaceTextView contentText;  //帖子内容
        public WrapRecyclerView imageList;        //图片列表
        public LinearLayout shareLayout;  //分享
        public TextView commentCountText;   //评论数
        public LinearLayout replyLayout;  //回复
        public LinearLayout likeLayout;   //点赞
        public TextView likeCountText;    //点赞数
        public View divider; //分割线
        public RelativeLayout statusLayout;
        public TextView statusText;

        PostsViewHolder() {
            super(2131427570);
            // Created before the views are looked up and attached to imageList at the end of the
            // constructor, so it is in place before the first onBindView.
            imageAdapter = new CircleImageAdapter(PostsAdapter.this.getContext());
            avatarImage = (ImageView) findViewById(2131231168);
            statusImage = (ImageView) findViewById(2131231181);
            nicknameText = (TextView) findViewById(2131232122);
            timeAreaText = (TextView) findViewById(2131232100);
            contentText = (LastLineSpaceTextView) findViewById(2131231961);
            imageList = (WrapRecyclerView) findViewById(2131231634);
            shareLayout = (LinearLayout) findViewById(2131231288);
            commentCountText = (TextView) findViewById(2131232002);
            replyLayout = (LinearLayout) findViewById(2131231256);
            likeLayout = (LinearLayout) findViewById(2131231282);
            likeCountText = (TextView) findViewById(2131231978);
            divider = findViewById(2131232177);
            statusLayout = (RelativeLayout) findViewById(2131231547);
            statusText = (TextView) findViewById(2131231997);

            imageList.setAdapter(imageAdapter);
        }

        @Override
        public void onBindView(int position) {
            CircleEntity entity = (CircleEntity) PostsAdapter.this.getItem(position);
            if (null == entity) {
                return;
            }

            String nickName = entity.getNickname();
            nicknameText.setText(nickName);

            // Two tab characters separate the time and the area; for example "3 min ago" and
            // "Harbour" become "3 min ago\t\tHarbour".
            String rhs = entity.getTimeStr() + "\t\t" + entity.getArea();
            timeAreaText.setText(rhs);

            String headUrl = entity.getFigureurl();
            CoilHelper.Companion.get().loadImageCircle(avatarImage, headUrl);

            String content = entity.getContent();
            contentText.setText(content);

            // Joining with an empty string turns a numeric count into its decimal text, for
            // example 12 becomes "12". A bare int passed to setText would instead be looked up as
            // a string resource id.
            String comment = "" + entity.getComment_num();
            commentCountText.setText(comment);

            String likeCount = "" + entity.getLike_num();
            likeCountText.setText(likeCount);

            // Status 1 shows the status image and makes the status area open the delete listener
            // with the entity and position. Any other value shows the status text instead and
            // clears that listener.
            if (1 == entity.getStatus()) {
                statusImage.setVisibility(View.VISIBLE);
                statusText.setVisibility(View.GONE);
                statusLayout.setOnClickListener(new PostDeleteClickListener(PostsViewHolder.this, entity, position));
            } else {
                statusImage.setVisibility(View.GONE);
                statusText.setVisibility(View.VISIBLE);
                // a recycled holder must not keep the previous item's listener
                statusLayout.setOnClickListener(null);
            }

            List<String> images = entity.getFiles_path();
            // A null or empty list skips setData and hides the grid, so no earlier images show.
            if (null != images && images.size() > 0) {
                imageAdapter.setData(images);
                imageList.setVisibility(View.VISIBLE);
            } else {
                imageList.setVisibility(View.GONE);
            }

            // getCount() - 1 is the last row: with 5 items, position 4 hides the divider and
            // positions 0 to 3 show it. The else branch restores the divider on a recycled holder
            // that last showed the final row.
            if (position == PostsAdapter.this.getCount() - 1) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }

            // Replaced on every bind; this listener gets only the holder, not the entity or the
            // position.
            imageAdapter.onItemClickListener = new PostImagePreviewListener(PostsViewHolder.this);

            // Like, share and reply each get their own listener class, rebuilt on every bind with
            // the current entity, so a recycled holder never acts on an older post.
            likeLayout.setOnClickListener(new PostCircleOpenListener(PostsViewHolder.this, entity));

            shareLayout.setOnClickListener(new PostsClickListener(PostsViewHolder.this, entity));

            replyLayout.setOnClickListener(new PostDetailOpenListener(PostsViewHolder.this, entity));
        }
    }

}
