package unnamed;

import java.util.Collections;
import java.util.Map;

public final class EmptyMapHolder {
    // No alignment lines.
    public static final Map INSTANCE = Collections.emptyMap();

    private EmptyMapHolder() {}
}
