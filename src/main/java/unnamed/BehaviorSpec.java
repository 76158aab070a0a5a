package unnamed;

/** How a node settles after a gesture, such as a fling behaviour. */
public interface BehaviorSpec {
}
