/*
 * Lists recently played games with a cover and a name, and each row has two tap targets: the whole
 * row and a separate action text. Binding loads the cover through CoilHelper without rounding. It
 * then gives each target its own listener, built with the holder and the entity. The adapter
 * exposes two callback fields: one whose interface receives the tapped entity, and one whose
 * interface declares no methods.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseAdapter;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.RecentlyPlayedEntity;
import com.lormedex.ydn.helper.CoilHelper;

import app.ui.adapter.item.RecentlyPlayedClickListener;
import app.ui.adapter.item.RecentlyPlayedItemClickListener;

public class RecentlyPlayedAdapter extends MAdapter {

    /**
     * Its onItemClick receives the whole entity rather than a position.
     */
    public RecentlyPlayedItemCallback itemCallback;
    public RecentlyPlayedOptionCallback optionListener;

    public RecentlyPlayedAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public BaseAdapter.ViewHolder createViewHolder() {
        return new RecentlyPlayedViewHolder();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder();
    }

    public interface RecentlyPlayedItemCallback {

        void onItemClick(RecentlyPlayedEntity entity);


    }

    public interface RecentlyPlayedOptionCallback {

    }

    public final class RecentlyPlayedViewHolder extends ViewHolder {
        public final RecentlyPlayedAdapter adapter = RecentlyPlayedAdapter.this;

        public ImageView coverImage;
        public TextView nameText;
        public TextView actionText;
        public RelativeLayout itemLayout;

        RecentlyPlayedViewHolder() {
            super(2131427577);
            coverImage = (ImageView) findViewById(2131231171);
            nameText = (TextView) findViewById(2131232004);
            TextView introText = (TextView) findViewById(2131231916);
            actionText = (TextView) findViewById(2131232012);
            itemLayout = (RelativeLayout) findViewById(2131231555);
        }

        @Override
        public void onBindView(int position) {
            RecentlyPlayedEntity entity = (RecentlyPlayedEntity) RecentlyPlayedAdapter.this.getItem(position);
            if (null == entity) {
                return;
            }

            entity.getType();
            String gameName = entity.getGame_name();
            String cover = entity.getCover_img();
            // A plain load with no corner radii, unlike the rounded covers in PlayingGameAdapter.
            CoilHelper.Companion.get().loadImage(coverImage, cover);

            nameText.setText(gameName);

            // The row and actionText get different listener classes. Because a child view with its
            // own click listener takes the tap, tapping the action text is handled apart from
            // tapping elsewhere on the row.
            itemLayout.setOnClickListener(new RecentlyPlayedItemClickListener(RecentlyPlayedViewHolder.this, entity));

            actionText.setOnClickListener(new RecentlyPlayedClickListener(RecentlyPlayedViewHolder.this, entity));
        }
    }

}
