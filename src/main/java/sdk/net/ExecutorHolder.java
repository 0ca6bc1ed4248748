/*
 * Provides one shared thread pool with a bounded queue of ten tasks and threads named with an
 * increasing counter.
 */
package sdk.net;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.util.text.TextHelper;

public class ExecutorHolder {
    public static BlockingQueue queue = new ArrayBlockingQueue(10);

    public static ThreadFactory threadFactory = new ThreadFactory() {
        public final AtomicInteger threadCounter = new AtomicInteger();

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, TextHelper.newBuilderOf("myThreadPool thread:")
                    .append(threadCounter.getAndIncrement()).toString());
        }
    };

    /**
     * Threads beyond the five core ones start only once ten tasks are queued; with thirty busy and
     * the queue full, the default policy rejects submissions.
     */
    public static ThreadPoolExecutor executor = new ThreadPoolExecutor(5, 30, 10000, TimeUnit.SECONDS, queue, threadFactory);
}
