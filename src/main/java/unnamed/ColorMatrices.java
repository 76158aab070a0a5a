package unnamed;

import java.util.Comparator;

/** Shared helpers: composition-local reads, the depth order of layout nodes, tone rounding. */
public final class ColorMatrices {
    /** Orders layout nodes by depth, then by identity, so a sorted set visits parents first. */
    public static final Comparator NODE_COMPARATOR = (a, b) -> {
        int depthOrder = Integer.compare(((LayoutNode) a).depth, ((LayoutNode) b).depth);
        return depthOrder != 0 ? depthOrder : Integer.compare(System.identityHashCode(a), System.identityHashCode(b));
    };

    /** The value of key in scope, or the key's default when scope does not provide it. */
    public static Object currentValueOf(LocalScope scope, LocalKey key) {
        return ((CompositionLocalMap) scope).get(key);
    }

    /** A tone rounded to the nearest whole number. */
    public static long roundTone(double tone) {
        return Math.round(tone);
    }
}
