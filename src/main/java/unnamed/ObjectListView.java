package unnamed;

/**
 * A read-only view of a list, built once per list (kind 0 views an GrowableObjectList in e).
 */
public final class ObjectListView {
    public final byte kind;
    public GrowableObjectList e;

    public ObjectListView(byte kind) {
        this.kind = kind;
    }
}
