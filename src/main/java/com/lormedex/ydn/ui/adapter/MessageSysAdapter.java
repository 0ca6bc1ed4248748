/*
 * Lists MessageSysEntity system notices vertically, one MessageSysViewHolder per row. Each bind
 * sets the title, date, content and a circle-cropped cover image. Null items are skipped and the
 * rows have no divider logic. Taps on the root layout go to a MessageSysClickListener holding the
 * entity.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.MessageSysEntity;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.helper.WLinearLayoutManager;
import com.lormedex.ydn.widget.LastLineSpaceTextView;

import app.ui.adapter.item.MessageSysClickListener;

public class MessageSysAdapter extends MAdapter {

    public MessageSysAdapter.ItemListener listener;

    public MessageSysAdapter(Context context) {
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
     * Vertical, non-reversed WLinearLayoutManager from the adapter's own context.
     */
    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        return new WLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
                false);
    }

    public ViewHolder createItemViewHolder() {
        return new MessageSysViewHolder();
    }

    public final class MessageSysViewHolder extends ViewHolder {
        public final MessageSysAdapter adapter = MessageSysAdapter.this;

        public ImageView avatarView;
        public TextView titleView;
        public TextView dateView;
        public LastLineSpaceTextView contentView;
        public LinearLayout rootLayout;

        public MessageSysViewHolder() {

            super(2131427563);

            avatarView = findViewById(2131231168);
            // The title goes into the view id that the comment and like rows use for the nickname.
            titleView = findViewById(2131232122);
            dateView = findViewById(2131232100);
            contentView = findViewById(2131231961);
            rootLayout = findViewById(2131231276);
            findViewById(2131232177);

        }

        @Override
        public void onBindView(int position) {
            MessageSysEntity sysEntity = (MessageSysEntity) getItem(position);
            // On a null item nothing is bound, so the holder keeps its previous row's content.
            if(sysEntity == null) {
                return;
            }
            titleView.setText(sysEntity.getTitle());
            dateView.setText(sysEntity.getDate_str());
            // The cover image, not a user avatar, is loaded circle-cropped into avatarView.
            CoilHelper.Companion.get().loadImageCircle(avatarView,sysEntity.getCover_img());
            contentView.setText(sysEntity.getContent());
            rootLayout.setOnClickListener(new MessageSysClickListener(this, sysEntity));
        }
    }
}
