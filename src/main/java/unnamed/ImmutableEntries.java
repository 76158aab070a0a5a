package unnamed;

/**
 * Read-only indexed entries of a snapshot record.
 */
public interface ImmutableEntries {
    int count();

    Object get(int index);
}
