package unnamed;

/**
 * Merged holder. Kinds 2, 3 and 5 are LayoutHelper's shared adapters; layer is the block that
 * placement applies to the child's layer (a LayerScope); fail reports an index past the end.
 */
public final class Config {
    public final byte kind;
    public ActionFunction layer;

    public Config(byte kind) {
        this.kind = kind;
    }

    public static void fail(String prefix, int index, String middle, int size, String suffix) {
        throw new IndexOutOfBoundsException(prefix + index + middle + size + suffix);
    }
}
