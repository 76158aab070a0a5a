package unnamed;

/** The entry of a group in the map of active groups. */
public final class ScatterEntry {
    public boolean visible;
}
