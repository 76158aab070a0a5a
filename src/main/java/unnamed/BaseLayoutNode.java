package unnamed;

/**
 * Adds no members of its own; it only extends Strings.
 */
public abstract class BaseLayoutNode extends Strings {
}
