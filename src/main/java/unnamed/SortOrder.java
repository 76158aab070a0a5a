package unnamed;

import java.util.Comparator;

/**
 * Orders of reading order. START compares semantics nodes by their bounds right to left, END left
 * to right, each then by top, bottom and the other edge. POSITION compares lines (BidiGroup) by
 * top, then bottom.
 */
public enum SortOrder implements Comparator {
    START,
    END,
    POSITION;

    @Override
    public final int compare(Object first, Object second) {
        if (this == POSITION) {
            FloatRect a = (FloatRect) ((BidiGroup) first).bounds;
            FloatRect b = (FloatRect) ((BidiGroup) second).bounds;
            int result = Float.compare(a.top, b.top);
            return result != 0 ? result : Float.compare(a.bottom, b.bottom);
        }
        FloatRect a = ((SemanticsItem) first).getBounds();
        FloatRect b = ((SemanticsItem) second).getBounds();
        int result = this == END ? Float.compare(a.left, b.left) : Float.compare(b.right, a.right);
        if (result == 0) {
            result = Float.compare(a.top, b.top);
        }
        if (result == 0) {
            result = Float.compare(a.bottom, b.bottom);
        }
        if (result == 0) {
            result = this == END ? Float.compare(a.right, b.right) : Float.compare(b.left, a.left);
        }
        return result;
    }
}
