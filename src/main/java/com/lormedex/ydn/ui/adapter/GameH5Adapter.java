/*
 * Lists H5GameEntity items vertically as rows with an icon and the game name, and passes the bound
 * entity to a start listener on each row's container. Rows come from newHolder whatever the view
 * type, and onBindView fills them from the item at the given position.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseAdapter;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.H5GameEntity;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.helper.WLinearLayoutManager;

import app.ui.adapter.item.GameH5StartClickListener;

public class GameH5Adapter extends MAdapter {
    public H5Callback callback;

    public GameH5Adapter(Context context) {
        super(context);
    }

    public BaseAdapter.ViewHolder newHolder() {
        return new H5ViewHolder();
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        // The context parameter is ignored; the adapter's own context is used.
        return new WLinearLayoutManager(this.getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return newHolder();
    }

    public final class H5ViewHolder extends ViewHolder {
        public final GameH5Adapter adapter = GameH5Adapter.this;
        public ImageView coverImage;
        public TextView titleText;
        public LinearLayout containerLayout;

        public H5ViewHolder() {
            super(2131427543);
            coverImage = (ImageView) findViewById(2131231171);
            titleText = (TextView) findViewById(2131232004);
            containerLayout = (LinearLayout) findViewById(2131231276);
        }

        @Override
        public void onBindView(int position) {
            // The item is cast and read with no null check, so each item must be a non-null
            // H5GameEntity or the bind throws.
            H5GameEntity bean = (H5GameEntity) getItem(position);
            String title = bean.getGame_name();
            String ico = bean.getIco();
            // The image here comes from the ico field, unlike the cover or list image used by the
            // GameEntity lists.
            CoilHelper.Companion.get().loadImage(coverImage, ico);
            titleText.setText(title);
            // A new listener replaces the previous one on each bind, so a reused row acts on the
            // entity it now shows.
            containerLayout.setOnClickListener(new GameH5StartClickListener(this, bean));
        }
    }

    public interface H5Callback {
    }
}
