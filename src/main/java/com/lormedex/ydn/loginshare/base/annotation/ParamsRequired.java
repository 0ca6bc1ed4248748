/*
 * Marker annotation that may be placed only on parameters; it has no members.
 */
package com.lormedex.ydn.loginshare.base.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
public @interface ParamsRequired {
}
