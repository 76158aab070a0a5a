package unnamed;

/** A node that draws through a delegate; none draws nothing. */
public final class LayerNode {
    public DrawDelegate drawDelegate;
}
