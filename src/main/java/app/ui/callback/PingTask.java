package app.ui.callback;

import com.lormedex.ydn.helper.PingUtil;
import com.lormedex.ydn.ui.fragment.HComputerFragment;

public final class PingTask implements Runnable {

    public final HComputerFragment fragment;

    public PingTask(HComputerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // -1 shows the ">100ms" text, under 50 shows "极好", 50 to 99 shows "流畅", and anything else
        // shows "一般" with the value. Example: 72 shows "流畅    延迟72ms".
        long pingIP = PingUtil.pingIP(fragment.cluster.getAccessIp());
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
