/*
 * Shows a vertical feed of posts from CircleEntity items: avatar, nickname, time and area, text,
 * comment and like counts, and a nested horizontal strip of images. Each CircleViewHolder owns one
 * CircleImageAdapter, attached to its WrapRecyclerView once in the constructor and reused for
 * every post the holder later shows. On bind, the holder replaces that inner adapter's data with
 * the post's file paths. It also sets the inner adapter's onItemClickListener to a
 * CircleCoverClickListener for the current post, so image taps inside the strip are tied to their
 * post. The divider line is hidden only on the last row.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.item.CircleCoverClickListener;

import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.CircleEntity;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.helper.WLinearLayoutManager;
import com.lormedex.ydn.widget.LastLineSpaceTextView;

import java.util.ArrayList;
import java.util.List;

public class CircleAdapter extends MAdapter {
    public OnItemClickListener onItemClickListener;

    public CircleAdapter(Context context) {
        super(context);
    }

    public ViewHolder newViewHolder() {
        return new CircleViewHolder();
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        return new WLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder();
    }

    //region Item监听方法
    public interface OnItemClickListener {
    }
    //endregion

    public final class CircleViewHolder extends ViewHolder {
        public final CircleAdapter adapter = CircleAdapter.this;
        public ImageView avatarView;
        public TextView nicknameView;
        public TextView timeView;
        public LastLineSpaceTextView contentView;
        public WrapRecyclerView imageList;
        /**
         * Created in the field initializer, which runs after the super constructor call, so
         * getContext() is already usable here. There is one inner adapter per holder, not one per
         * post.
         */
        public CircleImageAdapter imageAdapter = new CircleImageAdapter(getContext());
        public TextView commentCountView;
        public TextView likeCountView;
        public View divider;

        CircleViewHolder() {
            super(R.layout.item_circle);
            avatarView = (ImageView) findViewById(R.id.iv_avatar);
            nicknameView = (TextView) findViewById(R.id.tv_nickname);
            timeView = (TextView) findViewById(R.id.tv_time);
            contentView = (LastLineSpaceTextView) findViewById(R.id.tv_content);
            imageList = (WrapRecyclerView) findViewById(R.id.wrv_image);
            imageList.setAdapter(imageAdapter);
            commentCountView = (TextView) findViewById(R.id.tv_comment_count);
            likeCountView = (TextView) findViewById(R.id.tv_like_count);
            divider = findViewById(R.id.dv_line);
        }

        @Override
        public void onBindView(int position) {
            CircleEntity item = (CircleEntity) getItem(position);
            if (item == null) return;
            nicknameView.setText(item.getNickname());
            timeView.setText(item.getTimeStr() + "\t\t" + item.getArea());
            CoilHelper.Companion.get().loadImageCircle(avatarView, item.getFigureurl());
            contentView.setText(item.getContent());
            // Concatenating with "" turns the count into a String; passing the int straight to
            // setText would make TextView treat it as a string resource id.
            commentCountView.setText("" + item.getComment_num());
            likeCountView.setText("" + item.getLike_num());
            List<String> files_path = item.getFiles_path();
            // An empty list is set when the post has no images, so a recycled holder never keeps
            // the previous post's pictures.
            if (files_path != null && files_path.size() > 0) {
                imageAdapter.setData(files_path);
            } else {
                imageAdapter.setData(new ArrayList<String>());
            }
            // Both branches are needed because a recycled holder keeps whatever visibility its
            // last position had. With 5 posts, only position 4 hides the divider.
            if (position == getCount() - 1) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
            // Reassigned on each bind so the callback refers to the post now shown.
            imageAdapter.onItemClickListener = new CircleCoverClickListener(this, item);
        }
    }
}
