package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Shared list helpers.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean contains(Iterable items, Object element) {
        if (items instanceof Collection) {
            return ((Collection) items).contains(element);
        }
        for (Object item : items) {
            if (Comparisons.areEqual(item, element)) {
                return true;
            }
        }
        return false;
    }

    public static boolean containsElement(List items, Object element) {
        return contains(items, element);
    }

    public static boolean containsItem(List items, Object element) {
        return contains(items, element);
    }

    public static Object first(Iterable items) {
        if (items instanceof List) {
            List list = (List) items;
            if (list.isEmpty()) {
                throw new NoSuchElementException("List is empty.");
            }
            return list.get(0);
        }
        Iterator iterator = items.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        return iterator.next();
    }

    public static Object getOrNull(int index, List items) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    /**
     * The first count elements of items.
     */
    public static List subList(int count, List items) {
        return new ArrayList(items.subList(0, Math.min(count, items.size())));
    }

    /**
     * items without the elements equal to item.
     */
    public static List filterItems(List items, Object item) {
        ArrayList result = new ArrayList();
        for (Object element : items) {
            if (!Comparisons.areEqual(element, item)) {
                result.add(element);
            }
        }
        return result;
    }

    /**
     * A new list of items followed by element.
     */
    public static List plus(Collection items, Object element) {
        ArrayList result = new ArrayList(items.size() + 1);
        result.addAll(items);
        result.add(element);
        return result;
    }

    /**
     * A new list of the elements of first followed by those of second.
     */
    public static List x0(Collection first, Iterable second) {
        ArrayList result = new ArrayList(first);
        for (Object element : second) {
            result.add(element);
        }
        return result;
    }

    /**
     * Appends the elements of items to buffer, one per line, each through transform when given.
     * flags marks the join options left at their defaults.
     */
    public static StringBuilder joinTo(Iterable items, StringBuilder buffer, Evaluator transform, int flags) {
        int count = 0;
        for (Object element : items) {
            if (count++ > 0) {
                buffer.append('\n');
            }
            if (transform != null) {
                buffer.append((CharSequence) transform.invoke(element));
            } else if (element == null || element instanceof CharSequence) {
                buffer.append((CharSequence) element);
            } else if (element instanceof Character) {
                buffer.append(((Character) element).charValue());
            } else {
                buffer.append(element);
            }
        }
        return buffer;
    }

    public static StringBuilder u0(Iterable items, StringBuilder buffer, Evaluator transform, int flags) {
        return joinTo(items, buffer, transform, flags);
    }
}
