package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Collects elements in order; build gives them as a read-only list.
 */
public final class ListBuilder {
    private final ArrayList items = new ArrayList();

    public boolean add(Object element) {
        return this.items.add(element);
    }

    public List build() {
        return Collections.unmodifiableList(new ArrayList(this.items));
    }
}
