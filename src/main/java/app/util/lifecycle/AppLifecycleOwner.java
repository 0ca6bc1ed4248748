/*
 * Gives code that needs a LifecycleOwner one shared owner backed by Coil's GlobalLifecycle, not
 * tied to any screen.
 */
package app.util.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import coil.request.GlobalLifecycle;

/** An application lifecycle owner without any extra code. */
public final class AppLifecycleOwner implements LifecycleOwner {
    public static final AppLifecycleOwner INSTANCE = new AppLifecycleOwner();

    @Override
    public Lifecycle getLifecycle() {
        return GlobalLifecycle.INSTANCE;
    }

}
