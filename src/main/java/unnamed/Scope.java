package unnamed;

/**
 * The receiver of a layout's content lambda, such as a column's children.
 */
public interface Scope {
}
