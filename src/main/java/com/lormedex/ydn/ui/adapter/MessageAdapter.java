/*
 * Lists MessageEntity items in a vertical WLinearLayoutManager, one MessageViewHolder per row.
 * Each bind turns the entity's fields into an unread marker, title, content, date text and a cover
 * image loaded through CoilHelper. Clicks on a row's root layout go to a MessageItemClickListener
 * that gets the entity itself rather than its position.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.MessageEntity;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.helper.WLinearLayoutManager;
import com.lormedex.ydn.widget.LastLineSpaceTextView;

import app.ui.adapter.item.MessageItemClickListener;

public class MessageAdapter extends MAdapter {

    public MessageAdapter.ItemListener listener;

    public MessageAdapter(Context context) {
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
     * Gives the list a vertical, non-reversed WLinearLayoutManager built from the adapter's own
     * context; the context argument is not used.
     */
    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        return new WLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
                false);
    }

    public ViewHolder createItemViewHolder() {
        return new MessageViewHolder();
    }

    /**
     * Looks up the six views once at construction; onBindView sets each of them on every bind
     * because holders are recycled.
     */
    public final class MessageViewHolder extends ViewHolder {
        public final MessageAdapter adapter = MessageAdapter.this;

        public ImageView unreadIcon;
        public TextView titleView;
        public LastLineSpaceTextView contentView;
        public TextView dateView;
        public ImageView coverView;
        public LinearLayout rootLayout;

        public MessageViewHolder() {

            super(2131427561);

            unreadIcon = findViewById(2131231179);
            titleView = findViewById(2131232102);
            contentView = findViewById(2131231897);
            dateView = findViewById(2131232099);
            coverView = findViewById(2131231171);
            rootLayout = findViewById(2131231276);


        }

        @Override
        public void onBindView(int position) {
            MessageEntity messageEntity = (MessageEntity) getItem(position);
            String title = messageEntity.getTitle();
            String content = messageEntity.getContent();
            String coverImg = messageEntity.getCover_img();
            String dateStr = messageEntity.getDate_str();
            // Only the exact value 1 counts as unread; 0, 2 or any other value hides the marker.
            boolean isUnread = 1 ==messageEntity.getIs_unread();

            // The icon is shown or removed (GONE, so it takes no space) in both branches, so a
            // recycled row never shows a stale unread mark.
            if (isUnread) {
                unreadIcon.setVisibility(View.VISIBLE);
            } else {
                unreadIcon.setVisibility(View.GONE);
            }

            titleView.setText(title);

            // TextUtils.isEmpty is true for both null and "", so either case shows the placeholder
            // "无" instead of a blank body.
            contentView.setText(TextUtils.isEmpty(content) == true ? "无" : content);

            dateView.setText(dateStr);

            // The cover URL is handed straight to CoilHelper, which loads it into coverView
            // asynchronously.
            CoilHelper.Companion.get().loadImage(coverView, coverImg);

            // The listener holds the entity, so a click acts on the message that was bound even if
            // positions shift later.
            rootLayout.setOnClickListener(new MessageItemClickListener(this, messageEntity));

        }
    }
}
