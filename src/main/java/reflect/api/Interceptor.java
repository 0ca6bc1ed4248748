/*
 * Extends Invocable with before and after hooks that take an AroundClosure, plus invoke, which may
 * throw any Throwable.
 */
package reflect.api;

import org.aspectj.runtime.internal.AroundClosure;

public interface Interceptor extends Invocable {

    public void beforeInvoke(AroundClosure invocableClosure);


    public Object invoke() throws Throwable;


    public void afterInvoke(AroundClosure invocableClosure);
}
