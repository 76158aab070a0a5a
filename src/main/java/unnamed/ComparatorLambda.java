package unnamed;

import java.util.Comparator;

/**
 * Merged comparators by kind. Kind 6 orders ranges by their start.
 */
public final class ComparatorLambda implements Comparator {
    public final byte kind;

    public ComparatorLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Integer.compare(((Range) first).start, ((Range) second).start);
    }
}
