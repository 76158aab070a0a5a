package unnamed;

import java.util.ArrayList;

/** Holds the subscribers to an element's interactions; each is removed when the work it belongs to completes. */
public final class Outline {
    public final ArrayList subscribers = new ArrayList();

    public final void subscribe(Object subscriber) {
        subscribers.add(subscriber);
    }

    public final void unsubscribe(Object subscriber) {
        subscribers.remove(subscriber);
    }
}
