package unnamed;

import java.util.HashMap;

/** Active groups by key. */
public final class GroupMap extends HashMap {
}
