package unnamed;

/** A drag was cancelled. */
public final class GestureCancel implements GestureEvent {
}
