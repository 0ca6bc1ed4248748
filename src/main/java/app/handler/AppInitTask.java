package app.handler;

import com.lormedex.ydn.AppApplication;

public class AppInitTask  extends x.a.b.a.a {

    public AppInitTask(Object[] _args) {
        super(_args);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] _args) {
        Object[] _state = this.state;
        // Slot 0 of the constructor arguments must be the AppApplication, or this cast fails.
        AppApplication _self = (AppApplication) _state[0];
        x.a.a.a invocable = (x.a.a.a) _state[1];
        AppApplication.initApp(_self);
        return null;
    }
}
