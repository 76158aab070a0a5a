package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Pending work by key; entries is read and written under lock.
 */
public final class WorkRegistry {
    public final Object lock = new Object();
    public final Map entries = new HashMap();
}
