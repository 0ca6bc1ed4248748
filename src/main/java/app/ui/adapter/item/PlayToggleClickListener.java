/*
 * Switches the banner video on tap based on the video view's current play state, showing the cover
 * view while paused and hiding it otherwise.
 */
package app.ui.adapter.item;

import android.view.View;

public final class PlayToggleClickListener implements View.OnClickListener {
    public final BannerVideoAdapter adapter;

    public PlayToggleClickListener(BannerVideoAdapter bannerVideoAdapter) {
        this.adapter = bannerVideoAdapter;
    }

    @Override
    public final void onClick(View view) {
        int currentPlayState = adapter.videoView.getCurrentPlayState();
        // State 3 pauses and shows the cover, state 0 calls start, and any other state calls
        // resume. Both of those last branches hide the cover.
        if (currentPlayState == 3) {
            adapter.videoView.pause();
            adapter.coverView.setVisibility(View.VISIBLE);
        } else if (currentPlayState == 0) {
            adapter.videoView.start();
            adapter.coverView.setVisibility(View.GONE);
        } else {
            adapter.videoView.resume();
            adapter.coverView.setVisibility(View.GONE);
        }
    }
}
