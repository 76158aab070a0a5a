package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Restorable registry of one composed subtree: values restored from its saved map are handed out
 * once per key; registered providers give the values saved next time.
 */
public final class RestorableRegistry extends StateRegistry {
    public final Evaluator canBeSaved;
    public final LinkedHashMap providers = new LinkedHashMap();

    public RestorableRegistry(Map saved, Evaluator canBeSaved) {
        this.canBeSaved = canBeSaved;
        this.restored = saved != null ? new LinkedHashMap(saved) : new LinkedHashMap();
    }

    public final Object consumeRestored(String key) {
        return restore(key);
    }

    public final void registerProvider(String key, NoArgFunction provider) {
        if (key.trim().isEmpty()) {
            throw new IllegalArgumentException("Registered key is empty or blank");
        }
        List list = (List) providers.get(key);
        if (list == null) {
            list = new ArrayList();
            providers.put(key, list);
        }
        list.add(provider);
    }

    /** Restored values nobody consumed are kept; each provider's current value is added under its key. */
    public final Map performSave() {
        LinkedHashMap saved = new LinkedHashMap(restored);
        for (Object entry : providers.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            ArrayList values = new ArrayList();
            for (Object provider : (List) e.getValue()) {
                Object value = ((NoArgFunction) provider).invoke();
                if (value != null && !((Boolean) canBeSaved.invoke(value))) {
                    throw new IllegalStateException("item can't be saved");
                }
                values.add(value);
            }
            saved.put(e.getKey(), values);
        }
        return saved;
    }
}
