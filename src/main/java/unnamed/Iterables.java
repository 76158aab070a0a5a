package unnamed;

import java.util.Collection;

/** Sizes of collections, as the lists mapped from them start. */
public final class Iterables {
    private Iterables() {
    }

    /** The capacity of a list mapped from items: their count. */
    public static int sizeOf(Collection items) {
        return items.size();
    }
}
