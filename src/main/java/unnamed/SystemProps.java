package unnamed;

/** Marks that the system properties are readable; reading loaded initialises this class first. */
public final class SystemProps {
    /** The number of processors, read once as the properties are. */
    public static final int loaded = Runtime.getRuntime().availableProcessors();

    private SystemProps() {
    }
}
