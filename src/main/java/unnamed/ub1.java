package unnamed;

/**
 * A saver: a turns a value into a form the saved state can hold, within a scope that tells which
 * values it can hold. Returning null saves nothing.
 */
public interface ub1 {
    Object a(cb1 scope, Object value);
}
