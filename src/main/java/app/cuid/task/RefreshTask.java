/*
 * Passes the k() and g() values of a record to CuidManager.pendingTask from the executor thread.
 */
package app.cuid.task;

import android.text.TextUtils;

import com.baidu.mobstat.av;

/**
 * 通知已注册回调的任务。
 */
public class RefreshTask implements Runnable {

    /**
     * cuid信息
     */
    public final av.a info;

    public RefreshTask(CuidManager manager, av.a info) {
        this.info = info;
    }

    @Override
    public void run() {
        // Checked again at run time because the callback may have been cleared after this task was
        // queued.
        if (CuidManager.pendingTask == null) {
            return;
        }

        final av.a current = this.info;
        if (current == null || current.f() || TextUtils.isEmpty(this.info.g())) {
            CuidManager.pendingTask = null;
        } else {
            CuidManager.pendingTask.onResult(this.info.k(), this.info.g(), new CuidManager.CompletionSink() {

            });
        }
    }
}
