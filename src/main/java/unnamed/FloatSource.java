package unnamed;

/**
 * The two sized sources that float providers read: first for the current value, second for the
 * maximum.
 */
public final class FloatSource {
    public Sources sources;

    public static final class Sources {
        public IndexedSource first;
        public IndexedSource second;
    }
}
