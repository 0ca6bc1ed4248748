/*
 * Lists MessageLikeEntity items vertically with the same row layout and view ids as the comment
 * list. Each MessageLikeViewHolder binds nickname, type label, date, a circular avatar and
 * content, and hides its divider on the last row. Null items are skipped. Root-layout clicks are
 * sent to a MessageLikeClickListener that carries the entity.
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
import com.lormedex.ydn.entity.MessageLikeEntity;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.helper.WLinearLayoutManager;
import com.lormedex.ydn.widget.LastLineSpaceTextView;

import app.ui.adapter.item.MessageLikeClickListener;

public class MessageLikeAdapter extends MAdapter {

    public MessageLikeAdapter.ItemListener listener;

    public MessageLikeAdapter(Context context) {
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
     * Supplies a vertical, non-reversed WLinearLayoutManager built from getContext().
     */
    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        return new WLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
                false);
    }

    public ViewHolder createItemViewHolder() {
        return new MessageLikeViewHolder();
    }

    /**
     * The views are found once at construction and reused across binds as the holder is recycled.
     */
    public final class MessageLikeViewHolder extends ViewHolder {
        public final MessageLikeAdapter adapter = MessageLikeAdapter.this;

        public ImageView avatarView;
        public TextView nicknameView;
        public TextView dateView;
        public TextView typeView ;
        public LastLineSpaceTextView contentView;
        public LinearLayout rootLayout;
        public View dividerView;

        public MessageLikeViewHolder() {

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
            MessageLikeEntity likeEntity = (MessageLikeEntity) getItem(position);
            // A null item ends the bind early, leaving whatever the recycled views last held.
            if(likeEntity == null) {
                return;
            }

            nicknameView.setText(likeEntity.getNickname());
            typeView.setText(likeEntity.getType_str());
            dateView.setText(likeEntity.getDate_str());
            // The avatar URL comes from figureurl and is shown circle-cropped by CoilHelper.
            CoilHelper.Companion.get().loadImageCircle(avatarView,likeEntity.getFigureurl());
            contentView.setText(likeEntity.getContent());


            // Separates rows but not the end of the list: for 3 items, positions 0 and 1 show the
            // divider and position 2 hides it.
            if(position == getCount() - 1) {
                dividerView.setVisibility(View.GONE);
            } else {
                dividerView.setVisibility(View.VISIBLE);
            }
            // The like entity is bound into the listener, so the click handler doesn't need to
            // look the item up by position.
            rootLayout.setOnClickListener(new MessageLikeClickListener(this, likeEntity));
        }
    }
}
