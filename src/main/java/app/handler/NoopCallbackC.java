package app.handler;

import l.d0.a.b.d.f.b;

/**
 * Stateless implementation shared through INSTANCE; it declares no members itself.
 */
public final class NoopCallbackC implements b {
    public static final NoopCallbackC INSTANCE = new NoopCallbackC();
}
