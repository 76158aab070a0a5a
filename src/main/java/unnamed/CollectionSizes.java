package unnamed;

import java.util.Collection;

/** The size to presize a copy of a collection with. */
public final class CollectionSizes {
    private CollectionSizes() {
    }

    /** The collection's size, or 10 for an iterable of unknown size. */
    public static int sizeOrDefault(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }
}
