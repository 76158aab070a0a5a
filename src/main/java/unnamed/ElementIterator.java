/*
 * Iterates over either an array or one repeated value, chosen by the kind byte. Kind 0 treats
 * current as an Object[] and returns the element at the index. Any other kind returns current
 * itself and only moves the index, so every position yields the same object. Bounds come from
 * IndexCursor's hasNext and hasPrevious, and stepping past either end calls the no-such-element
 * helper.
 */
package unnamed;

public final class ElementIterator extends IndexCursor
{
    public final byte kind;
    /**
     * Holds an Object[] for kind 0 and a single element otherwise. The cast in next and previous
     * depends on this.
     */
    public Object current;

    public ElementIterator(final int n, final int n2, final byte b) {
        super(n, n2);
        this.kind = b;
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0: {
                if (this.hasNext()) {
                    // Post-increment: index 2 reads element 2 and leaves the index at 3.
                    return ((Object[])this.current)[this.index++];
                }
                CoroutineLog.throwNoSuchElement();
                return null;
            }
            default: {
                if (this.hasNext()) {
                    ++this.index;
                    return this.current;
                }
                CoroutineLog.throwNoSuchElement();
                return null;
            }
        }
    }

    @Override
    public final Object previous() {
        switch (this.kind) {
            case 0: {
                if (this.hasPrevious()) {
                    // Pre-decrement: from index 3 it reads element 2, so alternating next and
                    // previous returns the same element.
                    return ((Object[])this.current)[--this.index];
                }
                CoroutineLog.throwNoSuchElement();
                return null;
            }
            default: {
                if (this.hasPrevious()) {
                    --this.index;
                    return this.current;
                }
                CoroutineLog.throwNoSuchElement();
                return null;
            }
        }
    }
}
