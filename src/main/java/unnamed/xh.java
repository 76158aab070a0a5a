package unnamed;

/**
 * A flow under another short name.
 */
public interface xh extends CollectibleFlow {
}
