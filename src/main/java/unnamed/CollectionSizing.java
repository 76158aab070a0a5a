package unnamed;

import java.util.Collection;

public final class CollectionSizing {
    private CollectionSizing() {}

    public static int sizeOf(Object collection) {
        return collection instanceof Collection ? ((Collection) collection).size() : 10;
    }
}
