package unnamed;

/**
 * FlowSource under the name its callers use.
 */
public interface SourceFlow extends FlowSource {
}
