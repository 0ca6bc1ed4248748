/*
 * Provides the single CheckNetAspect instance built in the static initializer; if that
 * construction throws, aspectOf throws NoAspectBoundException carrying the stored cause instead of
 * returning null.
 */
package com.lormedex.ydn.aop;

import org.aspectj.lang.NoAspectBoundException;

public class CheckNetAspect {
    public static CheckNetAspect ajc$perSingletonInstance;
    public static Throwable ajc$initFailureCause;

    static {
        try {
            ajc$perSingletonInstance = new CheckNetAspect();
        } catch (Throwable throwable) {
            ajc$initFailureCause = throwable;
        }

    }

    public static CheckNetAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com.lormedex.ydn.aop.CheckNetAspect", ajc$initFailureCause);
        } else {
            return ajc$perSingletonInstance;
        }
    }
}
