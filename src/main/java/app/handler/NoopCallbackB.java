package app.handler;

import l.o.a.a.h_2;

/**
 * Stateless implementation shared through INSTANCE; it declares no members itself.
 */
public final class NoopCallbackB implements h_2.a {
    public static final NoopCallbackB INSTANCE = new NoopCallbackB();

    public NoopCallbackB() {
    }
}
