/*
 * A coroutine-context element whose key depends on type. Type 0 is filed under the shared
 * LAYOUT_KEY, and any other type under the instance itself. i, m and s forward to ElementOps plus,
 * get and minusKey, and p hands the element to the scope's e, the same way for every type.
 */
package unnamed;

public final class ContextElement implements Element, ElementKey {
    /**
     * The key shared by every type 0 element.
     */
    public static final LayoutHelper LAYOUT_KEY = new LayoutHelper((byte) 14);
    public static final ContextElement DEFAULT_INSTANCE = new ContextElement((byte) 1);
    public final byte type;

    public ContextElement(byte b) {
        this.type = b;
    }

    @Override
    public final ElementKey getKey() {
        // DEFAULT_INSTANCE has type 1 and so is its own key.
        switch (this.type) {
            case 0:
                return LAYOUT_KEY;
            default:
                return this;
        }
    }

    @Override
    public final CoroutineContext i(CoroutineContext coroutineContext) {
        switch (this.type) {
            case 0:
                return ElementOps.plus(this, coroutineContext);
            default:
                return ElementOps.plus(this, coroutineContext);
        }
    }

    @Override
    public final Element m(ElementKey key) {
        switch (this.type) {
            case 0:
                return ElementOps.get(this, key);
            default:
                return ElementOps.get(this, key);
        }
    }

    @Override
    public final Object p(CoroutineScope coroutineScope, Object obj) {
        switch (this.type) {
            case 0:
                return coroutineScope.e(obj, this);
            default:
                return coroutineScope.e(obj, this);
        }
    }

    @Override
    public final CoroutineContext s(ElementKey key) {
        switch (this.type) {
            case 0:
                return ElementOps.minusKey(this, key);
            default:
                return ElementOps.minusKey(this, key);
        }
    }
}
