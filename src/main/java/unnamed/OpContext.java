package unnamed;

/**
 * The object arguments of one change-list operation, by index.
 */
public final class OpContext {
    public final Object[] arguments;

    public OpContext(Object... arguments) {
        this.arguments = arguments;
    }

    public final Object get(int index) {
        return arguments[index];
    }

    public final Object argument(int index) {
        return arguments[index];
    }

    public final Object getArgument(int index) {
        return arguments[index];
    }
}
