package unnamed;

/** Input handed to an action source. */
public interface ActionInput {
}
