package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/** Copies of collections. */
public final class Iterables {
    private Iterables() {
    }

    public static ArrayList toMutableList(Collection items) {
        return new ArrayList(items);
    }
}
