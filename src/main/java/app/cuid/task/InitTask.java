/*
 * Background step queued by CuidManager.resolveCuid that hands the chosen record to the provider
 * and store, then always calls provider.d().
 */
package app.cuid.task;

import android.text.TextUtils;

import com.baidu.mobstat.aq;
import com.baidu.mobstat.av;

import java.util.Objects;

/**
 * 异步任务
 */
public class InitTask implements Runnable {

    /**
     * cuid管理器
     */
    public final CuidManager manager;

    /**
     * cuid信息
     */
    public final av.a info;

    public InitTask(CuidManager manager, av.a info) {
        this.manager = manager;
        this.info = info;
    }

    @Override
    public void run() {
        final CuidManager manager = this.manager;
        final av.a info = this.info;
        try {
            // 非空检查
            Objects.requireNonNull(manager);
            Objects.requireNonNull(info, "cuidV270Info should not be null");
            // i() is read before h() may run, so the store receives the value from before that
            // call.
            final aq imageCuid = info.i();
            if (!info.d() || TextUtils.isEmpty(info.e())) {
                info.h();
            }
            manager.provider.a(info, true, false);
            manager.store.a(imageCuid);
            manager.provider.a(info);
        } finally {
            // Pairs with provider.c() in resolveCuid, which leaves d() to this task when it
            // returns normally.
            manager.provider.d();
        }
    }
}
