package unnamed;

/** The transform origin of a layer as a fraction of its size, packed as float x and y. */
public final class LayerConfig {
    public long origin;
}
