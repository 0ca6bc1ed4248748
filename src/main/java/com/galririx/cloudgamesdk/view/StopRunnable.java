/*
 * Tears down a session under the view's lock: it stops the input controller and video decoder,
 * stops the stream client only if the captured state was RUNING, and sets the status to READY.
 */
package com.galririx.cloudgamesdk.view;

public class StopRunnable implements Runnable {
    public final RemoteDesktopView view;

    /**
     * This is the status captured when the runnable was built, not the status at run time.
     */
    public final RemoteDesktopView.PlayerState state;

    public StopRunnable(RemoteDesktopView view, RemoteDesktopView.PlayerState state) {
        this.view = view;
        this.state = state;
    }

    @Override
    public void run() {
        synchronized (view) {
            RemoteDesktopView.getInputController(view).stop();
            RemoteDesktopView.getVideoDecoder(view).stop();
            if (this.state == RemoteDesktopView.PlayerState.RUNING)
                RemoteDesktopView.getStreamClient(view).stop();

            RemoteDesktopView.applyStatus(view, RemoteDesktopView.PlayerState.READY);
        }
    }
}
