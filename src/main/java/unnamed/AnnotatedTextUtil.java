package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Range helpers for annotated text.
 */
public final class AnnotatedTextUtil {
    public static final AnnotatedText EMPTY = new AnnotatedText("");

    private AnnotatedTextUtil() {
    }

    /**
     * The span styles of text that touch [start, end), clipped to it and rebased to start, keeping
     * those whose item the filter accepts. Null when there are none to look at.
     */
    public static List spanStylesInRange(AnnotatedText text, int start, int end, Evaluator filter) {
        if (start == end) return null;
        return rangesIn(text.spanStyles, start, end, filter);
    }

    public static List rangesIn(List ranges, int start, int end, Evaluator filter) {
        if (ranges == null) return null;
        ArrayList result = new ArrayList();
        for (int i = 0; i < ranges.size(); i++) {
            Range range = (Range) ranges.get(i);
            if (filter != null && !Boolean.TRUE.equals(filter.evaluate(range.item))) continue;
            if (intersects(start, end, range.start, range.end)) {
                int from = Math.max(start, range.start) - start;
                int to = Math.min(end, range.end) - start;
                result.add(new Range(from, to, range.item, range.tag));
            }
        }
        return result;
    }

    /**
     * Whether [lStart, lEnd) and [rStart, rEnd) overlap. An empty range overlaps a range that
     * holds its offset, ends included.
     */
    public static boolean intersects(int lStart, int lEnd, int rStart, int rEnd) {
        if (lStart == lEnd) return rStart <= lStart && lStart <= rEnd;
        if (rStart == rEnd) return lStart <= rStart && rStart <= lEnd;
        return Math.max(lStart, rStart) < Math.min(lEnd, rEnd);
    }
}
