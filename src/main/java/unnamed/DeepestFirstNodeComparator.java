package unnamed;

import java.util.Comparator;

/**
 * Orders layout nodes deepest first; nodes at the same depth by identity hash.
 */
public final class DeepestFirstNodeComparator {
    private DeepestFirstNodeComparator() {
    }

    public static final Comparator d = new Comparator() {
        @Override
        public int compare(Object first, Object second) {
            LayoutNode a = (LayoutNode) first;
            LayoutNode b = (LayoutNode) second;
            int result = Integer.compare(b.depth, a.depth);
            return result != 0 ? result : Integer.compare(System.identityHashCode(a), System.identityHashCode(b));
        }
    };
}
