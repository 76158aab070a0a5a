package unnamed;

/**
 * Platform text settings that a text's measured line heights depend on.
 */
public interface FontSettings {
}
