package unnamed;

/**
 * Shared default entry holding one int value.
 */
public final class DefaultEntry {
    public final int value;

    public DefaultEntry(int value) {
        this.value = value;
    }
}
