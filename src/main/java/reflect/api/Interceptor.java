package reflect.api;

import reflect.runtime.AspectClosure;

public interface Interceptor extends Invocable {

    public void beforeInvoke(AspectClosure invocableClosure);


    /**
     * This may throw any Throwable, including checked ones, so callers must catch Throwable or
     * declare it.
     */
    public Object invoke() throws Throwable;


    public void afterInvoke(AspectClosure invocableClosure);
}
