package unnamed;

/**
 * Back state when no gesture runs.
 */
public final class BackStateNone {
    public static final BackStateNone INSTANCE = new BackStateNone();

    private BackStateNone() {
    }

    @Override
    public final String toString() {
        return "Idle";
    }
}
