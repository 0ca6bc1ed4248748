/*
 * Keeps a single instance plus the time and tag of the last click that was let through. The static
 * initializer stores any construction failure, and aspectOf either returns the instance or reports
 * that failure.
 */
package com.lormedex.ydn.aop;

import org.aspectj.lang.NoAspectBoundException;

/**
 * 防重复点击的切面：记下最后一次放行的点击时间和标记，供 @SingleClick 方法比较
 */
public class SingleClickAspect {
    public static SingleClickAspect ajc$perSingletonInstance;
    public static Throwable ajc$initFailureCause;

    static {
        try {
            ajc$perSingletonInstance = new SingleClickAspect();
        } catch (Throwable throwable) {
            ajc$initFailureCause = throwable;
        }
    }

    /** 最后一次放行的点击时间 */
    public long mLastTime;
    /** 最后一次放行的点击标记 */
    public String mLastTag;

    public static SingleClickAspect aspectOf() {
        // A null instance means construction threw; the saved cause goes into
        // NoAspectBoundException.
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com.lormedex.ydn.aop.SingleClickAspect", ajc$initFailureCause);
        } else {
            return ajc$perSingletonInstance;
        }
    }
}
