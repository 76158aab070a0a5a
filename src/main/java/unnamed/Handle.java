package unnamed;

/** The handle a registration returns: what registered (owner) and what was registered (item); kind tells the registrations apart. */
public class Handle {
    public final byte kind;
    public Object owner;
    public Object item;

    public Handle(byte kind) {
        this.kind = kind;
    }
}
