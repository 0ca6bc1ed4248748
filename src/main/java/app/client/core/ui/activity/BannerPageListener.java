/*
 * Reports each newly selected banner page to GameDetailActivity.pauseVideo. The scroll and state
 * callbacks do nothing.
 */
package app.client.core.ui.activity;

import com.youth.banner.listener.OnPageChangeListener;
import com.lormedex.ydn.ui.activity.GameDetailActivity;

/**
 * 轮播翻页：离开第一页（视频）时暂停视频
 */
public final class BannerPageListener implements OnPageChangeListener {

    public final GameDetailActivity activity;

    public BannerPageListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Passes the selected position on. Whether a video is paused is decided inside pauseVideo.
        GameDetailActivity.pauseVideo(activity, position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
