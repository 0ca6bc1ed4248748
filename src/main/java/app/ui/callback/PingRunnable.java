package app.ui.callback;

import com.lormedex.ydn.ui.fragment.HComputerFragment;

public class PingRunnable implements Runnable {
    public final HComputerFragment fragment;

    public PingRunnable(HComputerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // If getActivity() returns null, the exception is only printed and no ping result is
        // shown.
        try {
            fragment.getActivity().runOnUiThread(new PingTask(fragment));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
