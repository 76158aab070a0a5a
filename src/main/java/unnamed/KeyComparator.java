package unnamed;

import java.util.Comparator;

/**
 * Compares semantics nodes with delegate, breaking ties by kind: 0 by the z-index their layout
 * nodes were placed with, 1 by semantics id.
 */
public final class KeyComparator implements Comparator {
    public final byte kind;
    public Comparator delegate;

    public KeyComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        int result = this.delegate.compare(first, second);
        if (result != 0) {
            return result;
        }
        LayoutNode a = ((SemanticsItem) first).layoutNode;
        LayoutNode b = ((SemanticsItem) second).layoutNode;
        if (this.kind == 0) {
            return Float.compare(a.nodeChain.outerCoordinator.zIndex, b.nodeChain.outerCoordinator.zIndex);
        }
        return Integer.compare(a.semanticsId, b.semanticsId);
    }
}
