package unnamed;

/** Wraps a target inside a parent wrapper, forming a chain up to the outermost wrapper. */
public class BaseWrapper {
    public final WrappedTarget target;
    public final BaseWrapper parent;

    public BaseWrapper(WrappedTarget target, BaseWrapper parent) {
        this.target = target;
        this.parent = parent;
    }
}
