package unnamed;

/**
 * Set of context elements indexed by key: a single element is a context of its own, and plus
 * joins contexts, the right side winning lookups of a key both hold.
 */
public interface CoroutineContext extends KeyedContext {
    Object get(ElementKey key);

    Object fold(FoldFunction operation, Object initial);

    CoroutineContext minusKey(ElementKey key);

    default CoroutineContext plus(CoroutineContext context) {
        if (context == EmptyContext.INSTANCE || context == this) {
            return this;
        }
        return this == EmptyContext.INSTANCE ? context : new Combined(this, context);
    }

    /**
     * Two contexts joined: lookups try right first, fold visits left then right.
     */
    final class Combined implements CoroutineContext {
        public final CoroutineContext left;
        public final CoroutineContext right;

        public Combined(CoroutineContext left, CoroutineContext right) {
            this.left = left;
            this.right = right;
        }

        @Override
        public Object get(ElementKey key) {
            Object found = this.right.get(key);
            return found != null ? found : this.left.get(key);
        }

        @Override
        public Object fold(FoldFunction operation, Object initial) {
            return this.right.fold(operation, this.left.fold(operation, initial));
        }

        @Override
        public CoroutineContext minusKey(ElementKey key) {
            CoroutineContext newLeft = this.left.minusKey(key);
            CoroutineContext newRight = this.right.minusKey(key);
            if (newRight == EmptyContext.INSTANCE) {
                return newLeft;
            }
            if (newLeft == EmptyContext.INSTANCE) {
                return newRight;
            }
            return newLeft == this.left && newRight == this.right ? this : new Combined(newLeft, newRight);
        }

        @Override
        public String toString() {
            return "[" + this.left + ", " + this.right + "]";
        }
    }
}
