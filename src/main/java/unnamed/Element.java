package unnamed;

/**
 * A coroutine context of one element, found under its key. m, p, s and i are the element's other
 * names for get, fold, minusKey and plus.
 */
public interface Element extends CoroutineContext {
    ElementKey getKey();

    @Override
    default Object get(ElementKey key) {
        return m(key);
    }

    default Element m(ElementKey key) {
        return getKey() == key ? this : null;
    }

    @Override
    default Object fold(FoldFunction operation, Object initial) {
        return operation.invoke(initial, this);
    }

    default Object p(CoroutineScope operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    default CoroutineContext minusKey(ElementKey key) {
        return s(key);
    }

    default CoroutineContext s(ElementKey key) {
        return getKey() == key ? EmptyContext.INSTANCE : this;
    }

    default CoroutineContext i(CoroutineContext context) {
        return plus(context);
    }
}
