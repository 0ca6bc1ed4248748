/*
 * Marks a method with a time window in milliseconds, retained at runtime so it can be read by
 * reflection. The window is 1000 when value is not given.
 */
package app.client.core.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 防重复点击：同一点击在 value 毫秒内只处理一次（由 SingleClickAspect 检查）
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SingleClick {
    long value() default 1000;
}
