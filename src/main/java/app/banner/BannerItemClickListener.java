/*
 * Click listener set on each banner page view; it keeps the adapter and the holder, and on click
 * reads the holder's current adapter position.
 */
package app.banner;

import android.view.View;

public final class BannerItemClickListener implements View.OnClickListener {

    public final BaseBannerAdapter adapter;
    public final BannerViewHolder viewHolder;

    public BannerItemClickListener(BaseBannerAdapter adapter, BannerViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        viewHolder.getAdapterPosition();
    }
}
