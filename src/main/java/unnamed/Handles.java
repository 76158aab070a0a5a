package unnamed;

/**
 * Shared handles: NONE stands for a registration that holds nothing to undo.
 */
public final class Handles {
    public static final Handle NONE = new Handle((byte) -1);

    private Handles() {
    }

    /**
     * Gives a view group that the transfer tracker took over its clipping flags back (handle is
     * the flags it had), once its last holder has let go.
     */
    public static void release(int handle, Object key) {
        ViewUtils.markClipped(handle, key);
    }
}
