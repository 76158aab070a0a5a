package unnamed;

/**
 * A suspending function of a scope and a value.
 */
public interface ValueSaver {
    Object a(SaverScope scope, Object value);
}
