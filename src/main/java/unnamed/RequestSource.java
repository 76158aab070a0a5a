package unnamed;

/**
 * Where a font request is sent: the context whose font providers answer it.
 */
public interface RequestSource {
}
