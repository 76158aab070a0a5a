package unnamed;

/**
 * Behaves as a single-element context. fold applies the operation exactly once, to this element.
 */
public abstract class AbstractKeyedElement implements ContextElement {

    public ElementKey key;

    @Override
    public final ElementKey getKey() {
        ElementKey obj = this.key;
        return obj;
    }

    @Override
    public final ContextChain plus(ContextChain context) {
        return ElementOps.plus(this, context);
    }

    @Override
    public ContextElement get(ElementKey elementKey) {
        return ElementOps.get(this, elementKey);
    }

    @Override
    public final Object fold(FoldFunction operation, Object value) {
        return operation.invoke(value, this);
    }

    @Override
    public ContextChain minusKey(ElementKey elementKey) {
        return ElementOps.minusKey(this, elementKey);
    }

    public AbstractKeyedElement() {
        // Defaults the key to EmptyKey.DEFAULT. The int constructor ignores its argument and
        // leaves key null for a subclass to assign.
        this.key = EmptyKey.DEFAULT;
    }

    public AbstractKeyedElement(int i) {
    }
}
