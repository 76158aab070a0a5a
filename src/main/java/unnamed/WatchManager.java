package unnamed;

import java.util.List;

/**
 * Manages the subscriptions of state watching by channel: an action run between beginWatch(key)
 * and endWatch() reads states for key, and a change of one goes through observerFor(key) to every
 * subscription (a one-argument function) added under key.
 */
public abstract class WatchManager {
    /** The channel whose action runs now, or null. */
    public ChannelKey watching;

    public abstract void add(ChannelKey channel, Object subscription);

    /** The subscriptions added under channel. */
    public abstract List<Object> subscriptions(ChannelKey channel);

    /** Drops every subscription; the manager is not used after this. */
    public abstract void release();

    public final UnaryFunction observerFor(ChannelKey key) {
        return new UnaryFunction() {
            @Override
            public Object invoke(Object changed) {
                for (Object subscription : subscriptions(key)) {
                    ((ActionFunction) subscription).invoke(changed);
                }
                return Unit.INSTANCE;
            }
        };
    }

    public final void beginWatch(ChannelKey key) {
        this.watching = key;
    }

    public final void endWatch() {
        this.watching = null;
    }
}
