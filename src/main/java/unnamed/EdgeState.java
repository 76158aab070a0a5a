package unnamed;

/** The host's last edge offset, and whether it must be applied again. */
public final class EdgeState {
    public float edge;
    public boolean dirty;
}
