/*
 * Runs the launch of a stream session while holding the view's lock, the same lock StopRunnable
 * and StreamSurfaceListener take. It starts the input controller and video decoder, then the
 * stream client if a surface already exists. On any failure it stops the view and reports
 * OnConnectFail.
 */
package com.galririx.cloudgamesdk.view;

import com.galririx.cloudgamesdk.exception.IllegalStateException;

public class LaunchRunnable implements Runnable{
    public final RemoteDesktopView view;

    public LaunchRunnable(RemoteDesktopView view) {
        this.view = view;
    }

    @Override
    public void run() {
        synchronized (view) {
            // A stop that took the lock first has already ended this launch.
            if (RemoteDesktopView.getStatus(view) != RemoteDesktopView.PlayerState.LAUNCHERING) {
                return;
            }
            RemoteDesktopView.applyStatus(view, RemoteDesktopView.PlayerState.LAUNCHERING);

            // The && short-circuits: if the input controller fails to start, the video decoder is
            // never started and the else branch stops the view.
            if (RemoteDesktopView.getInputController(view).startStream() && RemoteDesktopView.getVideoDecoder(view).startStream()) {
                // ready stays true when there is no surface yet, which leaves the stream client
                // unstarted. StreamSurfaceListener.onSurfaceReady starts it later if the status is
                // still LAUNCHERING.
                boolean ready = true;
                // The stream client can only be started once a surface exists
                if (RemoteDesktopView.getSurface(view) != null) {
                    RemoteDesktopView.getStreamClient(view).setSurface(RemoteDesktopView.getSurface(view));
                    ready = RemoteDesktopView.getStreamClient(view).start2();
                }

                // The view is stopped before OnConnectFail is sent, so the callback sees a view
                // that is already being torn down.
                if (!ready) {
                    try {
                        view.stop();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    if(RemoteDesktopView.getCallBack(view)!=null){
                        RemoteDesktopView.getCallBack(view).OnConnectFail();
                    }
                }
            } else {
                try {
                    view.stop();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                if(RemoteDesktopView.getCallBack(view)!=null){
                    RemoteDesktopView.getCallBack(view).OnConnectFail();
                }
            }
        }
    }
}
