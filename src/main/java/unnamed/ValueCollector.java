package unnamed;

/**
 * FlowReceiver under the name its callers use.
 */
public interface ValueCollector extends FlowReceiver {
}
