package unnamed;

/**
 * Index range failures.
 */
public final class IndexChecks {
    private IndexChecks() {
    }

    public static void outOfRange(String before, int index, String middle, int size, String after) {
        throw new IndexOutOfBoundsException(before + index + middle + size + after);
    }
}
