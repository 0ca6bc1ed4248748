package app.handler;

import l.d0.a.b.d.f.d_2;

/**
 * Stateless implementation shared through INSTANCE; it declares no members itself.
 */
public final class NoopCallbackA implements d_2 {
    public static final NoopCallbackA INSTANCE = new NoopCallbackA();
}
