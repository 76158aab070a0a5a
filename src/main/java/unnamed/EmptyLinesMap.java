package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/** Alignment-line map of a result that defines no lines. */
public final class EmptyLinesMap extends AbstractMap {
    public static final EmptyLinesMap INSTANCE = new EmptyLinesMap();

    @Override
    public final Set entrySet() {
        return Collections.emptySet();
    }
}
