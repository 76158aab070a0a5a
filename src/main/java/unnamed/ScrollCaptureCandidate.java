/*
 * Holds a semantics entry with its depth, viewport bounds and coordinates; toString prints
 * viewportBounds under the label viewportBoundsInWindow.
 */
package unnamed;

public final class ScrollCaptureCandidate {

    public SemanticsEntry node;
    public int depth;
    public IntBounds viewportBounds;
    public NodeCoordinates coordinates;

    @Override
    public String toString() {
        SemanticsEntry node = this.node;
        int depth = this.depth;
        IntBounds viewportBounds = this.viewportBounds;
        NodeCoordinates coordinates = this.coordinates;
        return "ScrollCaptureCandidate(node=" + node + ", depth=" + depth + ", viewportBoundsInWindow=" + viewportBounds + ", coordinates=" + coordinates + ")";
    }
}
