package unnamed;

/**
 * A modifier element that creates a node for the modifier chain and updates it when the element
 * changes. Subclasses name the factory create, createNode or getHook, and the update update or
 * updateNode; each default calls the next name, so a subclass overrides one of each.
 */
public abstract class ModifierNodeElement implements Combinable {
    public Frame create() {
        return createNode();
    }

    public Frame createNode() {
        return getHook();
    }

    public Frame getHook() {
        throw new IllegalStateException(getClass().getName() + " creates no node");
    }

    public void update(Frame node) {
        updateNode(node);
    }

    public void updateNode(Frame node) {
        throw new IllegalStateException(getClass().getName() + " updates no node");
    }

    @Override
    public final Object apply(CoroutineScope operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    public final boolean test(Evaluator predicate) {
        return (Boolean) predicate.invoke(this);
    }
}
