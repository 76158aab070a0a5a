package unnamed;

/** An entry of a list, identified by id. */
public final class ListEntry {
    public long id;
}
