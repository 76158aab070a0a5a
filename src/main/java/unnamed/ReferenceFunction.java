package unnamed;

/**
 * Marks a function made from a method reference.
 */
public interface ReferenceFunction {
}
