package unnamed;

/**
 * A suspending function of a scope and a value.
 */
public interface jj {
    Object a(cb1 scope, Object value);
}
