package unnamed;

import java.util.HashMap;

/** Pointer entries by pointer id. */
public final class EntryMap extends HashMap<Object, Object> {
    public EntryMap() {
    }

    public EntryMap(int capacity) {
        super(Math.max(1, capacity));
    }
}
