package unnamed;

/** Boxes a packed transform origin for a state. */
public final class OriginState {
    private OriginState() {
    }

    public static Long box(long origin) {
        return Long.valueOf(origin);
    }
}
