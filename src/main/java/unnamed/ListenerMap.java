package unnamed;

/**
 * MutableScatterMap under the name its callers use.
 */
public final class ListenerMap extends MutableScatterMap {
    public ListenerMap() {
    }

    public ListenerMap(int initialCapacity) {
        super(initialCapacity);
    }
}
