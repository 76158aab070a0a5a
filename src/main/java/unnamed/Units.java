package unnamed;

/** Offsets as packed floats (x high, y low). */
public final class Units {
    private Units() {
    }

    /** The offset whose packed form is packed. */
    public static long offset(long packed) {
        return packed;
    }
}
