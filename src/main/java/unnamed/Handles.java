package unnamed;

/**
 * Shared handles: NONE stands for a registration that holds nothing to undo.
 */
public final class Handles {
    public static final Handle NONE = new Handle((byte) -1);

    private Handles() {
    }
}
