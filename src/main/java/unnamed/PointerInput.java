package unnamed;

/** A pointer-input handler: a suspending block run with the node's pointer scope as receiver. */
public interface PointerInput extends CoroutineScope {
}
