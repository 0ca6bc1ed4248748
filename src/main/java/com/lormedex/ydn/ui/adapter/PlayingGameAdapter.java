/*
 * Shows a vertical list of game entries, each row holding a rounded cover image, a name and an
 * intro text. The adapter returns the same holder type for every view type. Each holder inflates
 * its layout and looks up its views once, in its constructor. onBindView then gets the item at the
 * bound position through getItem and fills those views, and a tap on the row goes to
 * PlayingGameClickListener with the holder and the bound entity.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseAdapter;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.PlayingGameEntity;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.helper.WLinearLayoutManager;

import app.ui.adapter.item.PlayingGameClickListener;

/**
 * 正在游玩
 */
public class PlayingGameAdapter extends MAdapter {

    public PlayingGameCallback callback;

    public PlayingGameAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        // Uses the adapter's own context rather than the context argument, so items stack top to
        // bottom with no reversed layout.
        return new WLinearLayoutManager(getContext(), WLinearLayoutManager.VERTICAL, false);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public BaseAdapter.ViewHolder createViewHolder() {
        return new PlayingGameViewHolder();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // parent and viewType are ignored, so every row gets a new PlayingGameViewHolder,
        // consistent with getItemViewType only deferring to the base class.
        return createViewHolder();
    }

    public interface PlayingGameCallback {

    }

    public final class PlayingGameViewHolder extends ViewHolder {
        /**
         * Lets code that is given only this holder reach the enclosing adapter and its public
         * fields.
         */
        public final PlayingGameAdapter adapter = PlayingGameAdapter.this;

        public ImageView coverImage;
        public TextView nameText;
        public TextView introText;
        public LinearLayout itemLayout;

        PlayingGameViewHolder() {
            super(2131427585);
            coverImage = (ImageView) findViewById(2131231171);
            nameText = (TextView) findViewById(2131232004);
            introText = (TextView) findViewById(2131231916);
            itemLayout = (LinearLayout) findViewById(2131231276);
        }

        @Override
        public void onBindView(int position) {
            PlayingGameEntity entity = (PlayingGameEntity) PlayingGameAdapter.this.getItem(position);
            // If getItem yields null for the position, the bind stops and the views keep whatever
            // they showed before.
            if (null == entity) {
                return;
            }

            String name = entity.getGame_name();
            nameText.setText(name);

            String intro = entity.getGame_introduce();
            introText.setText(intro);

            String cover = entity.getCover();
            // All four corner radii are 15, so the cover gets evenly rounded corners.
            CoilHelper.Companion.get().loadImageRounded(coverImage, cover, 15f, 15f, 15f, 15f);

            // A new listener is set on every bind and replaces the one from the item this recycled
            // holder showed before, so a tap acts on the current entity.
            itemLayout.setOnClickListener(new PlayingGameClickListener(PlayingGameViewHolder.this, entity));
        }
    }

}
