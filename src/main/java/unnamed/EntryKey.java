package unnamed;

/** The key of an entry a handle is registered for. */
public interface EntryKey {
}
