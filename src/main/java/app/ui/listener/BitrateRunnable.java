/*
 * Applies a chosen encode bitrate on the game screen. The remote desktop view gets the bitrate
 * when one exists, and the top control bar shows it as the quality either way.
 */
package app.ui.listener;

import com.galririx.cloudgamesdk.view.RemoteDesktopView;
import com.lormedex.ydn.ui.activity.GamePlayActivity;

public final class BitrateRunnable implements Runnable {
	private final GamePlayActivity activity;
	private final int bitrate;

	public BitrateRunnable(GamePlayActivity activity, int bitrate) {
		this.activity = activity;
		this.bitrate = bitrate;
	}

	@Override
	public final void run() {
		RemoteDesktopView remoteView = activity.remoteView;
		if (remoteView != null) {
			remoteView.setEncodeBitrate(bitrate);
		}
		activity.topControlView.setQuality(bitrate);
	}
}
