package unnamed;

import java.util.LinkedHashMap;

/** View-model cache of an activity: entries by key, kept across a configuration change. */
public final class EntryCache {
    public final LinkedHashMap entries = new LinkedHashMap();
}
