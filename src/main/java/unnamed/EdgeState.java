package unnamed;

/** The host's last edge offset, and whether a layout it requested is still pending. */
public final class EdgeState {
    public float edge;
    public boolean dirty;
}
