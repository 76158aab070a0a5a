package unnamed;

/** The rectangle shape (kind 3): a ShapeSpec whose corners have no radius. */
public final class SimpleProvider extends ShapeSpec {
    public SimpleProvider(byte kind) {
        super(kind);
    }
}
