package app.ui.callback;

import com.lormedex.ydn.ui.fragment.HComputerFragment;

public final class PingTask implements Runnable {

    public final HComputerFragment fragment;
    public final long pingIP;

    public PingTask(HComputerFragment fragment, long pingIP) {
        this.fragment = fragment;
        this.pingIP = pingIP;
    }

    @Override
    public final void run() {
        // -1 shows the ">100ms" text, under 50 shows "极好", 50 to 99 shows "流畅", and anything else
        // shows "一般" with the value. Example: 72 shows "流畅    延迟72ms". A result that comes back
        // after the views were unbound is dropped.
        if (fragment.tv_delay == null) {
            return;
        }
        if (-1L == pingIP) {
            fragment.tv_delay.setText("一般    延迟>100ms");
        } else if (pingIP >= 0L && pingIP < 50L) {
            fragment.tv_delay.setText("极好    延迟" + pingIP + "ms");
        } else if (pingIP >= 50L && pingIP < 100L) {
            fragment.tv_delay.setText("流畅    延迟" + pingIP + "ms");
        } else {
            fragment.tv_delay.setText("一般    延迟" + pingIP + "ms");
        }
    }

}
