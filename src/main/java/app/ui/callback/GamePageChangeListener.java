/*
 * Banner page listener for the game detail fragment: while any page other than the first is
 * scrolling it sends playback event 2 to the banner adapter, selection is ignored, and
 * scroll-state changes are only logged.
 */
package app.ui.callback;

import app.util.text.TextHelper;
import com.youth.banner.listener.OnPageChangeListener;
import com.lormedex.ydn.ui.fragment.GameGameFragment;

public class GamePageChangeListener implements OnPageChangeListener {

    public final GameGameFragment fragment;

    public GamePageChangeListener(GameGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // leaving the first page (the video) stops its playback
        if (position != 0) {
            // The check covers the case where no banner adapter has been created; this callback
            // repeats during a drag, so the event can be sent many times per swipe.
            if (fragment.gameSession != null) {
                fragment.gameSession.handlePlaybackEvent(2);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        TextHelper.logDebug("state  ", state);
    }
}
