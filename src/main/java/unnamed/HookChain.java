package unnamed;

/**
 * A stack of the hook chains of the draws in progress; the top one draws the original view.
 */
public final class HookChain {
    public Object items = new Object[4];
    public int size;

    public final void push(Object chain) {
        Object[] array = (Object[]) items;
        if (size == array.length) {
            array = java.util.Arrays.copyOf(array, size * 2);
            items = array;
        }
        array[size++] = chain;
    }

    public final void pop() {
        ((Object[]) items)[--size] = null;
    }
}
