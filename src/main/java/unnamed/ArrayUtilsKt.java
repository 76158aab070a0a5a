/*
 * Static array helpers for filling, searching, copying, slicing, joining into text and wrapping as
 * lists, mostly thin wrappers over Arrays and System.arraycopy. The copy helpers take an end index
 * rather than a length and pass end minus start to arraycopy. The WithDefaults variants and
 * joinToString take a bit mask in which each bit swaps one argument for a fixed default.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class ArrayUtilsKt extends ContextUtil {
    public static void fillWithMinusOne(int[] values) {
        Arrays.fill(values, 0, values.length, -1);
    }

    public static void fillWithValue(Object[] values, Object value) {
        fillRange(0, values.length, value, values);
    }

    public static void fillLongs(long value, long[] values) {
        Arrays.fill(values, 0, values.length, value);
    }

    /**
     * An empty array gives -1.
     */
    public static int lastIndex(long[] values) {
        return values.length - 1;
    }

    /**
     * A null element is matched against null slots, and any other element is matched through its
     * own equals. The result is the first matching index, or -1 when nothing matches or the array
     * is empty.
     */
    public static int indexOf(Object[] values, Object element) {
        if (element == null) {
            for (int i = 0; i < values.length; i++) {
                if (values[i] == null) return i;
            }
            return -1;
        } else {
            for (int index = 0; index < values.length; index++) {
                if (element.equals(values[index])) return index;
            }
            return -1;
        }
    }

    /**
     * Bit 1 turns on the ", " separator, bit 2 drops the "innermostOf(" prefix and bit 4 drops the
     * ")" postfix. For example, mask 1 with two values that format as a and b gives
     * "innermostOf(a, b)".
     */
    public static String joinToString(int mask, Object[] values) {
        String separator = (mask & 1) != 0 ? ", " : "";
        String prefix = (mask & 2) != 0 ? "" : "innermostOf(";
        String postfix = (mask & 4) == 0 ? ")" : "";
        StringBuilder sb = new StringBuilder();
        sb.append((CharSequence) prefix);
        int count = 0;
        for (Object value : values) {
            count++;
            // The count makes the separator go before every element except the first.
            if (count > 1) sb.append((CharSequence) separator);
            LayoutUtilsKt.appendFormatted(sb, value, null);
        }
        sb.append((CharSequence) postfix);
        return sb.toString();
    }

    /**
     * Size 0 returns the shared EmptyLists.EMPTY and size 1 returns a singleton list. Larger
     * arrays are wrapped over an Arrays.copyOf copy, so later writes to values do not show in the
     * list.
     */
    public static List asList(Object[] values) {
        int size = values.length;
        if (size != 0) {
            return size != 1 ? Arrays.asList(Arrays.copyOf(values, values.length)) : Collections.singletonList(values[0]);
        }
        return EmptyLists.EMPTY;
    }

    public static void copyInts(int[] source, int[] destination, int destinationOffset, int startIndex, int endIndex) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    public static void copyLongs(long[] source, long[] destination, int destinationOffset, int startIndex, int endIndex) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    public static void copyObjects(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    /**
     * Bit 2 forces the destination offset to 0 and bit 8 copies up to source.length. The start
     * index is always 0.
     */
    public static void copyIntsWithDefaults(int[] source, int[] destination, int destinationOffset, int endIndex, int mask) {
        if ((mask & 2) != 0) destinationOffset = 0;
        int startIndex = 0;
        int end = (mask & 8) != 0 ? source.length : endIndex;
        copyInts(source, destination, destinationOffset, startIndex, end);
    }

    /**
     * The destination offset is always 0, and bit 4 replaces startIndex with 0.
     */
    public static void copyObjectsWithDefaults(Object[] source, Object[] destination, int startIndex, int endIndex, int mask) {
        int start = 0;
        if ((mask & 4) == 0) start = startIndex;
        copyObjects(source, destination, 0, start, endIndex);
    }

    /**
     * A toIndex past the length goes to Config.fail with a message that names both numbers. Other
     * bad ranges are left to Arrays.copyOfRange.
     */
    public static Object[] copyOfRange(Object[] values, int fromIndex, int toIndex) {
        if (toIndex <= values.length) return Arrays.copyOfRange(values, fromIndex, toIndex);
        Config.fail("toIndex (", toIndex, ") is greater than size (", values.length, ").");
        return null;
    }

    public static void fillRange(int fromIndex, int toIndex, Object value, Object[] values) {
        Arrays.fill(values, fromIndex, toIndex, value);
    }

    public static int getLastIndex(long[] values) {
        return values.length - 1;
    }
}
