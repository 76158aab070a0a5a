package unnamed;

/** Receives messages with their payload. */
public interface Reactor {
    void dispatch(Message message, Object payload);
}
