package app.util;

/** A shared instance with no behaviour of its own. */
public final class RewardListenerHolder extends okhttp3.EventListener {
    public static final RewardListenerHolder INSTANCE = new RewardListenerHolder();

}
