package app.handler;

import l.d0.a.b.d.f.c;

/**
 * Stateless implementation shared through INSTANCE; it declares no members itself.
 */
public final class NoopCallbackD implements c {
    public static final NoopCallbackD INSTANCE = new NoopCallbackD();
}
