package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * Shared constant values.
 */
public final class SharedValues {
    private SharedValues() {
    }

    /** The values of a node that provides none. */
    public static final Map DEFAULT = Collections.emptyMap();
}
