/*
 * Swaps the banner's data in place and rebuilds what depends on it. The loop is stopped first,
 * then the adapter list is replaced and notified, the current item and indicator are refreshed,
 * and the loop restarts. Nothing happens when the view is detached, the new list is null, or there
 * is no adapter.
 */
package app.banner;

import com.lormedex.ydn.widget.bannerview.BannerViewPager;

import app.banner.util.BannerUtils;

import java.util.List;

public final class BannerDataUpdater implements Runnable {

    public final BannerViewPager bannerView;

    public final List items;

    public BannerDataUpdater(BannerViewPager bannerView, List data) {
        this.bannerView = bannerView;
        this.items = data;
    }

    @Override
    public final void run() {
        if (bannerView.isAttachedToWindow() && items != null && bannerView.bannerAdapter != null) {
            // Stopping before the list changes keeps a pending auto-scroll from moving while the
            // item count is changing.
            bannerView.stopLoop();
            BaseBannerAdapter adapter = bannerView.bannerAdapter;
            // Clear then addAll keeps the same list instance the adapter already holds.
            adapter.items.clear();
            adapter.items.addAll(items);
            bannerView.bannerAdapter.notifyDataSetChanged();
            bannerView.resetCurrentItem(bannerView.currentPosition);
            bannerView.refreshIndicator(items);
            // Maps the ViewPager2 position into 0..size-1, e.g. current item 7 with 3 items gives
            // 1, so the indicator marks the matching dot.
            bannerView.pageManager.getConfig().indicatorStyle.currentPosition =
                    BannerUtils.getRealPosition(bannerView.viewPager.getCurrentItem(), items.size());
            bannerView.indicatorView.notifyDataChanged();
            bannerView.startLoop();
        }
    }

}
