package unnamed;

/**
 * Action bound to its origin, by kind: 1 forwards an event to the source it moved from (receiver),
 * 3 performs the action of an action source on its input.
 */
public final class TaggedAction implements ActionFunction {
    public final byte kind;
    public Object receiver;
    public ActionSource source;

    public TaggedAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        if (kind == 1) {
            return ((ActionFunction) receiver).invoke(value);
        }
        return source.perform(value);
    }
}
