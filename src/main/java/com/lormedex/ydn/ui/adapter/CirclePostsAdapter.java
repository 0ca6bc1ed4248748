/*
 * Lists posts vertically from CirclePostsEntity items, showing the sender's avatar and nickname,
 * the post text and a status line. The status line doubles as a review marker: status 0 shows a
 * fixed "*审核中" text in one color, and any other status shows time and area in another. Each
 * CirclePostsViewHolder finds its views once. On bind it fills them, hides the divider on the last
 * row, and attaches a CirclePostLongClickListener to the content area, so the row responds to long
 * presses rather than taps.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.item.CirclePostLongClickListener;

import com.lormedex.ydn.R;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.CirclePostsEntity;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.helper.WLinearLayoutManager;
import com.lormedex.ydn.widget.LastLineSpaceTextView;
import androidx.core.content.ContextCompat;

public class CirclePostsAdapter extends MAdapter {
    public OnItemClickListener onItemClickListener;

    public CirclePostsAdapter(Context context) {
        super(context);
    }

    public ViewHolder newViewHolder() {
        return new CirclePostsViewHolder();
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

    public final class CirclePostsViewHolder extends ViewHolder {
        public final CirclePostsAdapter adapter = CirclePostsAdapter.this;
        public ImageView avatarView;
        public TextView nicknameView;
        public TextView statusView;
        public LastLineSpaceTextView contentView;
        public LinearLayout clickLayout;
        public View divider;

        CirclePostsViewHolder() {
            super(R.layout.item_circle_posts);
            avatarView = (ImageView) findViewById(R.id.iv_avatar);
            nicknameView = (TextView) findViewById(R.id.tv_nickname);
            // The tv_time view holds the status line, which shows either the review text or the
            // time and area.
            statusView = (TextView) findViewById(R.id.tv_time);
            contentView = (LastLineSpaceTextView) findViewById(R.id.tv_content);
            clickLayout = (LinearLayout) findViewById(R.id.ll_content);
            divider = findViewById(R.id.dv_line);
        }

        @Override
        public void onBindView(int position) {
            CirclePostsEntity item = (CirclePostsEntity) getItem(position);
            if (item == null) return;
            nicknameView.setText(item.getSend_nickname());
            CoilHelper.Companion.get().loadImageCircle(avatarView, item.getSend_figureurl());
            contentView.setText(item.getContent());
            // Status 0 is the only value handled as pending; every other value falls to the
            // time-and-area branch.
            if (item.getStatus() == 0) {
                statusView.setText("*审核中");
                // Both branches set the color, since a recycled holder would otherwise keep the
                // color from its previous post.
                statusView.setTextColor(ContextCompat.getColor(getContext(), com.base.R.color.CF0B83D));
            } else {
                // Two tab characters separate the time and the area, the same format CircleAdapter
                // uses.
                statusView.setText(item.getTimeStr() + "\t\t" + item.getArea());
                statusView.setTextColor(ContextCompat.getColor(getContext(), com.base.R.color.black50));
            }
            // Hidden only on the final row; the else branch restores the divider on holders
            // recycled from that row.
            if (position == getCount() - 1) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
            clickLayout.setOnLongClickListener(new CirclePostLongClickListener(this, item));
        }
    }
}
