package unnamed;

import java.util.HashSet;

/**
 * Set of ints; add and remove answer whether the set changed.
 */
public final class IntSet {
    private final HashSet<Integer> items = new HashSet<>();

    public boolean add(int value) {
        return this.items.add(value);
    }

    public boolean remove(int value) {
        return this.items.remove(value);
    }

    public boolean contains(int value) {
        return this.items.contains(value);
    }
}
