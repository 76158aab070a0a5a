package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Where render-loop observers stay registered while their loop runs.
 */
public final class ObserverRegistry {
    public final ArrayList<RegistryEntry> entries = new ArrayList<>();

    public final List<RegistryEntry> observers() {
        return this.entries;
    }
}
