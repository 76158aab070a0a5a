package unnamed;

/**
 * ObjectVector under the name its callers use.
 */
public final class ListenerList extends ObjectVector {
    public ListenerList() {
    }

    public ListenerList(Object[] content) {
        super(content);
    }
}
