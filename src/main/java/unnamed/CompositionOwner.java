package unnamed;

/**
 * The composition a restart scope belongs to; Composer is the one that composes.
 */
public interface CompositionOwner {
}
