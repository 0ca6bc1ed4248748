/*
 * Moves the banner forward one page with a smooth scroll and then posts the banner's loopRunnable
 * on its handler after the configured interval. A run that finds fewer than two items, or autoplay
 * off, schedules nothing, which ends the chain.
 */
package app.banner;

import androidx.viewpager2.widget.ViewPager2;

import com.lormedex.ydn.widget.bannerview.BannerViewPager;

public final class BannerAutoScroller implements Runnable {

    public final BannerViewPager bannerView;

    public BannerAutoScroller(BannerViewPager bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public final void run() {

        BaseBannerAdapter bannerAdapter = bannerView.bannerAdapter;
        // With zero or one item there is nothing to rotate, and returning here without posting
        // again stops the loop.
        if (bannerAdapter != null && bannerAdapter.getDataCount() > 1) {
            if (bannerView.isAutoPlay()) {
                ViewPager2 viewPager2 = bannerView.viewPager;
                // Only +1 here; with infinite looping the adapter reports 1000 positions, and the
                // real item is found by modulo at bind time.
                int nextItem = viewPager2.getCurrentItem() + 1;
                bannerView.pageManager.getConfig();
                viewPager2.setCurrentItem(nextItem, true);
                bannerView.handler.postDelayed(bannerView.loopRunnable, bannerView.pageManager.getConfig().interval);
            }
        }
    }
}
