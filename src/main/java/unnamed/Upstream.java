package unnamed;

/**
 * The flow an operator collects from: FlowSource under the name its callers use.
 */
public interface Upstream extends FlowSource {
}
