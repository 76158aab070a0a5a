/*
 * Base for context elements that form their own single-entry context: plus, get and minusKey
 * delegate to ElementOps, fold applies its operation once to this element, and getKey returns the
 * key field.
 */
package unnamed;

public abstract class AbstractKeyedElement implements Element {

    public ElementKey key;

    @Override
    public final ElementKey getKey() {
        ElementKey obj = this.key;
        return obj;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return ElementOps.plus(this, context);
    }

    @Override
    public Element get(ElementKey elementKey) {
        return ElementOps.get(this, elementKey);
    }

    @Override
    public final Object fold(FoldFunction operation, Object value) {
        return operation.invoke(value, this);
    }

    @Override
    public CoroutineContext minusKey(ElementKey elementKey) {
        return ElementOps.minusKey(this, elementKey);
    }

    public AbstractKeyedElement() {
        this.key = EmptyKey.DEFAULT;
    }

    /**
     * Leaves key unassigned, unlike the no-argument constructor, which sets it to
     * EmptyKey.DEFAULT.
     */
    public AbstractKeyedElement(int i) {
    }
}
