package unnamed;

/** The node that ends every modifier chain; it has no kinds of its own. */
public final class TailNode extends Frame {
    @Override
    public final String toString() {
        return "<tail>";
    }
}
