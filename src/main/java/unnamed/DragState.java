package unnamed;

/** A boolean flag that a lambda writes and its caller reads afterwards; latched stays set once set. */
public final class DragState {
    public boolean value;
    public boolean latched;
}
