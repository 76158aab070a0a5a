package unnamed;

/**
 * Adds nothing to BaseWrapper and only passes the target and parent through.
 */
public final class ChildWrapper extends BaseWrapper {
    public ChildWrapper(WrappedTarget target, BaseWrapper parent) {
        super(target, parent);
   }
}
