package unnamed;

/** The monotonic clock of the animations: nanoTime measured from when this class loaded. */
public final class TimeSource {
    /** The clock's version; it has one. */
    public static final int version = 1;
    public static final long origin = System.nanoTime();

    private TimeSource() {
    }
}
