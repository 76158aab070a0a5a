package unnamed;

/**
 * The value a change-list operation hands to its function argument.
 */
public interface OpArgument {
}
