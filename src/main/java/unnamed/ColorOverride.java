package unnamed;

/**
 * A colour scheme that replaces the dynamic one of ThemedContent.
 */
public interface ColorOverride {
}
