package unnamed;

/**
 * Called with the observed target when a state it read during an observed block changes.
 */
public interface ObserverCallback extends Evaluator {
}
