package unnamed;

/** The shared map of a node that provides no locals. */
public final class LocalMaps {
    public static final LocalMap EMPTY = new LocalMap();

    private LocalMaps() {
    }
}
