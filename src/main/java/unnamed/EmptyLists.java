package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * The shared empty read-only list.
 */
public final class EmptyLists {
    public static final List EMPTY = CollectionsKt.emptyList();

    private EmptyLists() {
    }
}
