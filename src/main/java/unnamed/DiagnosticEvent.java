package unnamed;

/**
 * Kind 1: the body of a group's entry: its content block (items), with the entry's key (state),
 * its group (item) and content type (spec).
 */
public final class DiagnosticEvent implements TripleArgLambda {
    public final byte kind;
    public GroupContent state;
    public ComposableGroup item;
    public GroupEntry spec;
    public ContentBlock items;

    public DiagnosticEvent(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        return items.invoke(composer, changed);
    }
}
