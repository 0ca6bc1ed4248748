package app.ui.adapter.item;

import android.view.View;

/**
 * Same logic as PlayToggleClickListener. State 3 pauses and shows the cover, state 0 starts, and
 * any other state resumes and hides the cover.
 */
public final class PlayStateClickListener implements View.OnClickListener {
    public final BannerVideoAdapter adapter;

    public PlayStateClickListener(BannerVideoAdapter bannerVideoAdapter) {
        this.adapter = bannerVideoAdapter;
    }

    @Override
    public final void onClick(View view) {
        BannerVideoAdapter bannerVideoAdapter = this.adapter;
        int currentPlayState = bannerVideoAdapter.videoView.getCurrentPlayState();
        if (currentPlayState == 3) {
            bannerVideoAdapter.videoView.pause();
            bannerVideoAdapter.coverView.setVisibility(View.VISIBLE);
        } else if (currentPlayState == 0) {
            bannerVideoAdapter.videoView.start();
            bannerVideoAdapter.coverView.setVisibility(View.GONE);
        } else {
            bannerVideoAdapter.videoView.resume();
            bannerVideoAdapter.coverView.setVisibility(View.GONE);
        }
    }
}
