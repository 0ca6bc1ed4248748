/*
 * AspectJ around-closure that, when the join point proceeds, runs AppApplication.initApp on the
 * application.
 */
package app.handler;

import com.lormedex.ydn.AppApplication;

public class AppInitTask  extends org.aspectj.runtime.internal.AroundClosure {

    public AppInitTask(Object[] _args) {
        super(_args);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] _args) {
        // The caller must pack the application at index 0 and the join point at index 1 of the
        // state array.
        Object[] _state = this.state;
        AppApplication _self = (AppApplication) _state[0];
        org.aspectj.lang.JoinPoint invocable = (org.aspectj.lang.JoinPoint) _state[1];
        AppApplication.initApp(_self);
        return null;
    }
}
