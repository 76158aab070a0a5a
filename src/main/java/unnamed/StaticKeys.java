package unnamed;

/** The toggle state that is neither on nor off. */
public final class StaticKeys {
    public static final String inferredValue = "Indeterminate";

    private StaticKeys() {
    }
}
