package unnamed;

/** Builds the exception of a failed state check. */
public final class Concat {
    private Concat() {
    }

    public static IllegalStateException illegalState(String message) {
        return HashUtil.illegalState(message);
    }
}
