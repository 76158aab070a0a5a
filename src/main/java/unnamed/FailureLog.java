package unnamed;

import java.util.LinkedHashMap;

/**
 * The latest failure of each area and step, as "area/step" to the exception's text. Holds at most
 * 32 entries; the oldest goes first. Callers read entries while holding the log's lock.
 */
public final class FailureLog {
    public final LinkedHashMap<String, String> entries = new LinkedHashMap<>();

    public final synchronized void record(String area, String step, Throwable failure) {
        String key = area + "/" + step;
        entries.remove(key);
        if (entries.size() >= 32) {
            entries.remove(entries.keySet().iterator().next());
        }
        entries.put(key, String.valueOf(failure));
    }
}
