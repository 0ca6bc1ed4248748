/*
 * Handles the arrival of the render surface: it always stores the surface on the view, and if a
 * launch is in progress it hands the surface to the stream client and starts it. A failed start
 * stops the view and reports OnConnectFail. It runs under the view's lock, like LaunchRunnable and
 * StopRunnable.
 */
package com.galririx.cloudgamesdk.view;

import android.view.Surface;

import com.galririx.cloudgamesdk.exception.IllegalArgumentException;
import com.galririx.cloudgamesdk.exception.IllegalStateException;

public class StreamSurfaceListener implements VideoRenderer.SurfaceListener {
    public final RemoteDesktopView view;

    public StreamSurfaceListener(RemoteDesktopView view) {
        this.view = view;
    }

    @Override
    public void onSurfaceReady(Surface surface) {
        synchronized (view) {
            // The surface is stored before the status check, so a later LaunchRunnable finds it
            // and starts the stream client itself.
            RemoteDesktopView.assignSurface(view, surface);

            if(RemoteDesktopView.getStatus(view) == RemoteDesktopView.PlayerState.LAUNCHERING) {
                RemoteDesktopView.getStreamClient(view).setSurface(RemoteDesktopView.getSurface(view));
                if (!RemoteDesktopView.getStreamClient(view).start2()) {
                    try {
                        view.stop();
                    } catch (IllegalStateException | IllegalArgumentException e) {
                        e.printStackTrace();
                    }

                    if(RemoteDesktopView.getCallBack(view)!=null){
                        RemoteDesktopView.getCallBack(view).OnConnectFail();
                    }
                }
            }
        }
    }
}
