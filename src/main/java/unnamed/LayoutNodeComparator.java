package unnamed;

import java.util.Comparator;

/**
 * Kind 5 orders semantics nodes by their traversal index (PropertyKeys.traversalIndex, 0 when
 * unset), lowest first.
 */
public final class LayoutNodeComparator implements Comparator {
    public final byte kind;

    public LayoutNodeComparator(byte kind) {
        this.kind = kind;
    }

    private static float traversalIndex(Object node) {
        Object index = ((SemanticsItem) node).config.props.get(PropertyKeys.traversalIndex);
        return index != null ? ((Number) index).floatValue() : 0.0f;
    }

    @Override
    public final int compare(Object first, Object second) {
        return Float.compare(traversalIndex(first), traversalIndex(second));
    }
}
