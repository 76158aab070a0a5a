package unnamed;

/**
 * The lock-layout inputs: raw values as read, the rounded next values and the last traced ones.
 * dirty stays true while no raw input changed.
 */
public final class ViewStateHolder {
    public int[] rawValues;
    public int[] nextValues;
    public int[] lastValues;
    public boolean dirty;
    public boolean initialized;

    /** Stores value in raw slot index and reports whether it differs from what was there. */
    public final boolean setIfChanged(int index, int value) {
        if (rawValues[index] == value) {
            return false;
        }
        rawValues[index] = value;
        return true;
    }
}
