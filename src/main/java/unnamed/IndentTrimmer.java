/*
 * Removes the common leading whitespace from a multi-line string. It splits the text into lines,
 * finds the smallest indent among non-blank lines, drops a blank first or last line, cuts that
 * indent from the remaining lines and joins them. For example, the lines "", "    a", "      b",
 * "" give indent 4 and the kept lines "a" and "  b".
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class IndentTrimmer extends LayoutUtilsKt {
    public static String trimIndent(String str) {
        LineSequenceIterator lineSequenceIterator = new LineSequenceIterator();
        lineSequenceIterator.text = str;
        // The fence orders the text store before the iterator is read.
        VarHandle.storeStoreFence();
        List lines;
        // Zero lines give the shared empty list and one line a single-element list; only longer
        // inputs allocate an ArrayList.
        if (!lineSequenceIterator.hasNext()) {
            lines = EmptyLists.EMPTY;
        } else {
            Object first = lineSequenceIterator.next();
            if (!lineSequenceIterator.hasNext()) {
                lines = ArrangeUtil.listOf(first);
            } else {
                ArrayList allLines = new ArrayList<>();
                allLines.add(first);
                while (lineSequenceIterator.hasNext()) {
                    allLines.add(lineSequenceIterator.next());
                }
                lines = allLines;
            }
        }
        // Blank lines are left out of the indent measurement, so an empty line cannot force the
        // minimum to 0.
        ArrayList arrayList = new ArrayList();
        for (Object obj : lines) {
            if (!StringUtils.isBlank((String) obj)) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionSizes.sizeOrDefault(arrayList));
        int length = arrayList.size();
        for (int i = 0; i < length; i++) {
            String line = (String) arrayList.get(i);
            int indent = -1;
            int length2 = line.length();
            // Indent is the index of the first non-whitespace character; a line that is all
            // whitespace counts its full length.
            for (int position = 0; position < length2; position++) {
                if (!ArrangeUtil.isWhitespace(line.charAt(position))) {
                    indent = position;
                    break;
                }
            }
            if (indent == -1) {
                indent = line.length();
            }
            arrayList2.add(Integer.valueOf(indent));
        }
        Iterator widths = arrayList2.iterator();
        Comparable smallest;
        if (!widths.hasNext()) {
            smallest = null;
        } else {
            smallest = (Comparable) widths.next();
            while (widths.hasNext()) {
                Comparable candidate = (Comparable) widths.next();
                if (smallest.compareTo(candidate) > 0) {
                    smallest = candidate;
                }
            }
        }
        Integer minIndent = (Integer) smallest;
        // With no non-blank lines the indent is 0, so lines are only filtered and not cut.
        int indentWidth = minIndent != null ? minIndent.intValue() : 0;
        int length3 = str.length();
        lines.size();
        int lastIndex = lines.size() - 1;
        ArrayList arrayList3 = new ArrayList();
        Iterator it = lines.iterator();
        int i3 = 0;
        while (it.hasNext()) {
            int i4 = i3 + 1;
            if (i3 < 0) {
                ArrangeUtil.throwIndexOverflow();
                throw null;
            }
            String line2 = (String) it.next();
            String trimmed;
            // Only the first and last lines are dropped when blank; blank lines in between are
            // kept and trimmed.
            if ((i3 != 0 && i3 != lastIndex) || !StringUtils.isBlank(line2)) {
                if (indentWidth < 0) {
                    Checks.illegalArgument(HashUtil.surround(indentWidth, "Requested character count ", " is less than zero."));
                    return null;
                }
                // The cut is clamped to the line length, so a blank middle line shorter than the
                // indent becomes empty instead of throwing.
                int cut = line2.length();
                if (indentWidth <= cut) {
                    cut = indentWidth;
                }
                trimmed = line2.substring(cut);
            } else {
                trimmed = null;
            }
            if (trimmed != null) {
                arrayList3.add(trimmed);
            }
            i3 = i4;
        }
        // The builder takes the input length as its starting capacity.
        StringBuilder sb = new StringBuilder(length3);
        CollectionUtils.joinTo(arrayList3, sb, null, 124);
        return sb.toString();
    }
}
