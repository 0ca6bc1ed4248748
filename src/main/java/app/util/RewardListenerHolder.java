package app.util;

/** A shared instance with no behaviour of its own. */
public final class RewardListenerHolder implements Events.Listener {
    public static final RewardListenerHolder INSTANCE = new RewardListenerHolder();

}
