package unnamed;

/**
 * A saver of a value class: scope saves (never to null) and action restores.
 */
public final class SpecEntry implements ValueSaver {
    public BinaryFunction scope;
    public ActionFunction action;

    @Override
    public final Object a(SaverScope saverScope, Object value) {
        return scope.invoke(saverScope, value);
    }
}
