package unnamed;

/**
 * Channel that events are sent into until it is closed.
 */
public interface EventChannel {
    boolean send(Object element);

    boolean close(Throwable cause);
}
