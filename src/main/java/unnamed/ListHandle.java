package unnamed;

/** The handle of an entry added to a list. */
public final class ListHandle {
    public final byte kind;
    public Object value;

    public ListHandle(byte kind) {
        this.kind = kind;
    }
}
