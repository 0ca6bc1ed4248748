package app.ui.callback;

import com.lormedex.ydn.helper.PingUtil;
import com.lormedex.ydn.ui.fragment.HComputerFragment;

public class PingRunnable implements Runnable {
    public final HComputerFragment fragment;

    public PingRunnable(HComputerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The ping blocks for up to a second, so it runs on its own thread and only the result is
        // shown on the main thread. If getActivity() returns null, the exception is only printed
        // and no ping result is shown.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    long pingIP = PingUtil.pingIP(fragment.cluster.getAccessIp());
                    fragment.getActivity().runOnUiThread(new PingTask(fragment, pingIP));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
