package unnamed;

/** An offset of radius dp across and offset dp down; enabled places it relative to the layout direction. */
public final class Shadow {
    public boolean enabled;
    public float radius;
    public float offset;
}
