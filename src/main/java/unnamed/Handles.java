package unnamed;

/**
 * Shared handles: NONE stands for a registration that holds nothing to undo.
 */
public final class Handles {
    public static final Handle NONE = new Handle((byte) -1);

    private Handles() {
    }

    /**
     * Frees what a reference-counted key holds once its last holder has let go: a closeable key is
     * closed. handle is the number it was counted under.
     */
    public static void release(int handle, Object key) {
        if (key instanceof AutoCloseable) {
            try {
                ((AutoCloseable) key).close();
            } catch (Exception e) {
                throw new IllegalStateException("Cannot release handle " + handle, e);
            }
        }
    }
}
