/*
 * Bridges stream-client events to the owning RemoteDesktopView's status and its callback.
 * onStopped promotes a launching view to RUNING once the stream client, video decoder and input
 * controller all report connected, then reports success. onEvent logs each error code and maps
 * some of them to a failure, an interruption or a stop.
 */
package com.galririx.cloudgamesdk.view;

import android.util.Log;
import app.util.text.TextHelper;

import com.galririx.cloudgamesdk.exception.IllegalArgumentException;
import com.galririx.cloudgamesdk.exception.IllegalStateException;

public class CloudStreamListener implements SrtStream.Listener {
    public final RemoteDesktopView view;

    public CloudStreamListener(RemoteDesktopView view) {
        this.view = view;
    }

    @Override
    public void onStopped(SrtStream cloudStream) {
        // The promotion happens only when all three parts are connected and the status is still
        // LAUNCHERING, so a later call while RUNING or READY changes nothing and does not report
        // success twice.
        if (RemoteDesktopView.getStreamClient(view).connected && RemoteDesktopView.getVideoDecoder(view).connected && RemoteDesktopView.getInputController(view).connected) {
            if(RemoteDesktopView.getStatus(view) != RemoteDesktopView.PlayerState.LAUNCHERING){
                return;
            }
            RemoteDesktopView.applyStatus(view, RemoteDesktopView.PlayerState.RUNING);
            if(RemoteDesktopView.getCallBack(view)!=null){
                RemoteDesktopView.getCallBack(view).OnConnectSuccess();
            }
        }
    }

    @Override
    public void onEvent(SrtStream cloudStream, int errorCode) {
        Log.i(RemoteDesktopView.getLogTag(), TextHelper.newBuilderOf("onStreamErrorEvent cloudStream=").append(cloudStream.getClass()).append(" errorCode=").append(errorCode).toString());
        // Any code other than 1, 2, 3, 5 and 9 is only logged.
        switch (errorCode){
            case 1:
                // Failure is reported only while a session is running or launching, so an error
                // that arrives after the view is back to READY stays silent.
                synchronized (view) {
                    if ((RemoteDesktopView.getStatus(view) == RemoteDesktopView.PlayerState.RUNING || RemoteDesktopView.getStatus(view) == RemoteDesktopView.PlayerState.LAUNCHERING)) {
                        if (RemoteDesktopView.getCallBack(view) != null) {
                            RemoteDesktopView.getCallBack(view).OnConnectFail();
                        }
                    }
                }
                break;
            case 3:
                // With a callback, code 3 is reported as an interruption, and only while RUNING.
                // Without a callback, the view stops itself.
                if(RemoteDesktopView.getCallBack(view)!=null) {
                    if(RemoteDesktopView.getStatus(view) == RemoteDesktopView.PlayerState.RUNING) {
                        RemoteDesktopView.getCallBack(view).OnConnectInterrupted();
                    }
                }else{
                    try {
                        view.stop();
                    } catch (IllegalStateException | IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 2:
            case 5:
            case 9:
                // Codes 2, 5 and 9 take the same path as code 1.
                synchronized (view) {
                    if ((RemoteDesktopView.getStatus(view) == RemoteDesktopView.PlayerState.RUNING || RemoteDesktopView.getStatus(view) == RemoteDesktopView.PlayerState.LAUNCHERING)) {
                        if(RemoteDesktopView.getCallBack(view)!=null) {
                            RemoteDesktopView.getCallBack(view).OnConnectFail();
                        }
                    }

                }
                break;
        }
    }
}
