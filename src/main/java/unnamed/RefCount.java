package unnamed;

/**
 * How many holders share a key, and the handle to release when the last one lets go.
 */
public final class RefCount {
    public int count;
    public int handle;
}
