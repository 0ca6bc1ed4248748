/*
 * Resolves a device identifier record once per process, keeps it in the static cachedInfo, and
 * returns its k() string from getCuid. The first getCuid call builds the singleton and runs
 * resolveCuid under a lock on aq.class. resolveCuid tries the provider, then a libcuid.so file in
 * the app files directory, then findCachedInfo, then provider.b(null). It then queues an InitTask
 * with the chosen record on the one-worker executor. When pendingTask holds a callback, getCuid
 * also queues a RefreshTask.
 */
package app.cuid.task;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.baidu.mobstat.ak;
import com.baidu.mobstat.ap;
import com.baidu.mobstat.aq;
import com.baidu.mobstat.at;
import com.baidu.mobstat.au;
import com.baidu.mobstat.av;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 获取和管理cuid的类
 */
public final class CuidManager {

    /**
     * 上下文
     */
    public final Context appContext;
    /**
     * 设备信息配置
     */
    public ak config;
    /**
     * 缓存管理接口
     */
    public av provider;
    /**
     * 本地存储管理器
     */
    public au store;
    /**
     * cuid结构体
     */
    public static volatile av.a cachedInfo;
    /**
     * 异步任务执行器
     */
    public Executor executor = new ThreadPoolExecutor(0, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    /**
     * 回调函数
     */
    public static ResultCallback pendingTask;
    /**
     * 单例对象
     */
    public static volatile CuidManager instance;

    public CuidManager(Context context) {
        appContext = context.getApplicationContext();
        config = new ak();
        final ap deviceInfo = new ap(appContext);
        provider = new av(appContext, deviceInfo, config);
        store = new au(appContext, config);
    }

    /**
     * 获取cuid工具单例
     * @param context   上下文
     * @return          工具单例
     */
    public static CuidManager getInstance(Context context) {
        // Locks aq.class, the same monitor getCuid holds during first resolution; Java monitors
        // are reentrant, so getCuid can call this while holding it.
        synchronized (aq.class) {
            if (instance == null) {
                instance = new CuidManager(context);
            }
            return instance;
        }
    }

    /**
     * 获取缓存中的cuid
     * @param context   上下文
     * @return          cuid字符串
     */
    public static String getCuid(final Context context) {

        // cachedInfo is volatile, so this lock-free check sees a fully set value; the second check
        // inside the lock keeps two racing threads from both running resolveCuid.
        if (cachedInfo == null) {
            synchronized (aq.class) {
                if (cachedInfo == null) {
                    SystemClock.uptimeMillis();
                    cachedInfo = getInstance(context).resolveCuid();
                    SystemClock.uptimeMillis();
                }
            }
        }
        CuidManager manager = getInstance(context);
        Objects.requireNonNull(manager);
        av.a info = cachedInfo;
        // With no callback nothing happens. A null record, f() true or an empty g() clears the
        // callback; otherwise a RefreshTask is queued, and it repeats this test when it runs.
        if (null == pendingTask) {
        } else if (info == null || info.f() || TextUtils.isEmpty(info.g())) {
            pendingTask = null;
        } else {
            manager.executor.execute(new RefreshTask(manager, info));
        }
        return cachedInfo.k();
    }

    /**
     * 查询完整数据
     * @param previousCuid  未使用
     * @param lastCuidV270  原cuid
     * @return              获取到的cuid数据
     */
    public final av.a findCachedInfo(final String previousCuid, final String lastCuidV270) {
        // The provider is asked by lastCuidV270 first, and only on null the store. A stored image
        // whose a equals lastCuidV270 gives null; TextUtils.equals treats two nulls as equal, so a
        // call with null rejects an image whose a is null.
        av.a info = provider.c(lastCuidV270);
        if (info != null) {}
        else {
            final aq image = store.a((String) null);
            if (image == null || TextUtils.equals(lastCuidV270, image.a)) {
                info = null;
            } else {
                info = provider.a(image);
            }
        }
        return info;
    }

    /**
     * 解析cuid
     * @return              cuid数据结构体
     */
    public final av.a resolveCuid() {
        // provider.c() runs before any lookup; if anything below throws, provider.d() is called
        // and the exception rethrown, otherwise d() is left to the queued InitTask.
        provider.c();
        try {
            // 从缓存中获取
            av.a info = provider.a();
            if (null == info) {
                // 缓存中获取不到cuid
                File libFile = new File(appContext.getFilesDir(), "libcuid.so");
                if (libFile.exists()) {
                    // 从文件中获取cuid
                    final aq image = aq.b(at.a(libFile));
                    if (image != null) {
                        info = provider.a(image);
                    } else {
                        info = null;
                    }
                } else {
                    // 文件不存在
                    info = null;
                }
            }

            // cuid信息不存在或不满足条件
            if (null == info || !info.d() || TextUtils.isEmpty(info.e()) || TextUtils.equals(info.e(), av.b())) {
                // Reached when info is null, d() is false, e() is empty or e() equals av.b(); only
                // a null record is replaced, any other is queued and returned as it is.
                if (null == info) {
                    final av.a lastCuidV270 = findCachedInfo(null, null);
                    if (null != lastCuidV270) {
                        // 查询缓存
                        info = lastCuidV270;
                    } else {
                        // 重新生成
                        info = provider.b(null);
                    }
                }
                synchronized (this) {
                    // The executor has no core threads, one worker at most and an unbounded queue,
                    // so queued tasks run one at a time in submission order.
                    executor.execute(new InitTask(this, info));
                }
                return info;
            }

            // 根据旧cuid查询完整信息
            av.a fixCuid = findCachedInfo(null, info.a());
            if (null == fixCuid) {
                // 若没有查询到，则重新生成
                fixCuid = provider.b(null);
            }
            fixCuid.a(false);
            fixCuid.a(info.k());
            synchronized (this) {
                executor.execute(new InitTask(this, fixCuid));
            }
            return fixCuid;
        } catch (Throwable e) {
            provider.d();
            throw e;
        }
    }

    /**
     * 回调函数接口
     */
    public interface ResultCallback {

        void onResult(String src1, String src2, CompletionSink completionSink);
    }

    /**
     * 空接口
     */
    public interface CompletionSink {

    }
}
