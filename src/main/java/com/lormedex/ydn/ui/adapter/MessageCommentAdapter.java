/*
 * Lists MessageCommentEntity items vertically, one MessageCommentViewHolder per row built from the
 * same layout and ids as the like list. Each bind fills the nickname, type label, date, a
 * circle-cropped avatar from CoilHelper and the comment text. The bottom divider is hidden only on
 * the last row. Clicks on the root layout reach a MessageCommentClickListener that holds the bound
 * entity.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.MessageCommentEntity;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.helper.WLinearLayoutManager;
import com.lormedex.ydn.widget.LastLineSpaceTextView;

import app.ui.adapter.item.MessageCommentClickListener;

public class MessageCommentAdapter extends MAdapter {

    public MessageCommentAdapter.ItemListener listener;

    public MessageCommentAdapter(Context context) {
        super(context);
    }

    public interface ItemListener {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Vertical, non-reversed WLinearLayoutManager created from the adapter's own context rather
     * than the context parameter.
     */
    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        return new WLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
                false);
    }

    public ViewHolder createItemViewHolder() {
        return new MessageCommentViewHolder();
    }

    /**
     * The seven views are looked up once here and refreshed on every bind.
     */
    public final class MessageCommentViewHolder extends ViewHolder {
        public final MessageCommentAdapter adapter = MessageCommentAdapter.this;

        public ImageView avatarView;
        public TextView nicknameView;
        public TextView dateView;
        public TextView typeView ;
        public LastLineSpaceTextView contentView;
        public LinearLayout rootLayout;
        public View dividerView;

        public MessageCommentViewHolder() {

            super(2131427562);

            avatarView = findViewById(2131231168);
            nicknameView = findViewById(2131232122);
            dateView = findViewById(2131232100);
            typeView = findViewById(2131232103);
            contentView = findViewById(2131231961);
            rootLayout = findViewById(2131231276);
            dividerView = findViewById(2131232177);

        }

        @Override
        public void onBindView(int position) {
            MessageCommentEntity commentEntity = (MessageCommentEntity) getItem(position);
            // A null item returns before any view is set, so the recycled holder keeps the content
            // of the row it showed last.
            if(commentEntity == null) {
                return;
            }

            nicknameView.setText(commentEntity.getNickname());
            typeView.setText(commentEntity.getType_str());
            dateView.setText(commentEntity.getDate_str());
            // loadImageCircle crops the avatar from the figureurl field to a circle while loading.
            CoilHelper.Companion.get().loadImageCircle(avatarView,commentEntity.getFigureurl());
            contentView.setText(commentEntity.getContent());

            // The divider is hidden only under the final row: with getCount() of 5, position 4
            // hides it and positions 0 to 3 show it. Both branches are needed because a recycled
            // holder may move from the last position to another one.
            if(position == getCount() - 1) {
                dividerView.setVisibility(View.GONE);
            } else {
                dividerView.setVisibility(View.VISIBLE);
            }
            // The click listener captures the entity and not the position.
            rootLayout.setOnClickListener(new MessageCommentClickListener(this, commentEntity));
        }
    }
}
