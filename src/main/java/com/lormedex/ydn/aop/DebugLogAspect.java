/*
 * Logs the entry and exit of each intercepted method under the tag named by its DebugLog
 * annotation, and marks the run as an android.os.Trace section. aroundJoinPoint logs an entry line
 * built from the class, the method and the name=value arguments. It then runs the method inside
 * the trace section, timed with System.nanoTime, and logs an exit line with the elapsed
 * milliseconds and, for non-void methods, the result. The single instance is built in the static
 * initializer, and any construction failure is kept in ajc$initFailureCause.
 */
package com.lormedex.ydn.aop;

import android.os.Looper;
import android.os.Trace;

import com.lormedex.ydn.helper.Timber;

import java.util.concurrent.TimeUnit;

import app.annotation.DebugLog;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.CodeSignature;
import org.aspectj.lang.reflect.MethodSignature;

public class DebugLogAspect {
    public static DebugLogAspect ajc$perSingletonInstance;
    public static Throwable ajc$initFailureCause;

    static {
        try {
            ajc$perSingletonInstance = new DebugLogAspect();
        } catch (Throwable throwable) {
            ajc$initFailureCause = throwable;
        }

    }

    /**
     * The loop indexes parameterNames by the argument count, so the names array must be at least
     * as long as the argument array; a method without arguments logs just '()'.
     */
    public Object aroundJoinPoint(ProceedingJoinPoint interceptor, DebugLog debugLog) throws Throwable {

        CodeSignature methodInfo = (CodeSignature) interceptor.getSignature();
        String className = methodInfo.getDeclaringType().getName();
        String methodName = methodInfo.getName();
        String[] parameterNames = methodInfo.getParameterNames();
        Object[] parameterValues = interceptor.getArgs();

        StringBuilder builder = new StringBuilder();
        builder.append("⇢ ")
                .append(className)
                .append(".")
                .append(methodName)
                .append('(');
        for (int i = 0; i < parameterValues.length; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            builder.append(parameterNames[i]).append('=').append(String.valueOf(parameterValues[i]));
        }
        builder.append(')');
        // Looper.myLooper() returns null on a thread with no looper, and null also differs from
        // the main looper, so every non-main thread gets its name appended.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            builder.append(" [Thread:\"").append(Thread.currentThread().getName()).append("\"]");
        }
        String msg = builder.toString();
        Timber.tag(debugLog.value());
        Timber.d(msg);

        // Skip the leading arrow and space in the trace section name
        Trace.beginSection(builder.toString().substring(2));

        long startNanos = System.nanoTime();
        Object result;
        // If proceed throws, finally still ends the trace section, and the exception leaves this
        // method before any exit line is logged.
        try {
            result = interceptor.proceed();
        } finally {
            Trace.endSection();
        }
        long stopNanos = System.nanoTime();
        // toMillis truncates, so 1,999,999 ns is reported as 1ms.
        long lengthMillis = TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
        Signature namedType = interceptor.getSignature();
        String className1 = namedType.getDeclaringType().getName();
        String methodName1 = namedType.getName();

        StringBuilder builder1 = new StringBuilder();
        builder1.append("⇠ ").append(className1).append(".").append(methodName1).append(" [").append(lengthMillis).append("ms]");

        if (namedType instanceof MethodSignature && ((MethodSignature) namedType).getReturnType() != void.class) {
            builder1.append(" = ").append(String.valueOf(result));
        }
        String msg1 = builder1.toString();
        Timber.tag(debugLog.value());
        Timber.d(msg1);
        return result;
    }
}
