package unnamed;

/**
 * The marker a composer slot holds before anything is remembered there.
 */
public final class EmptySlotMarker {
    @Override
    public String toString() {
        return "Empty";
    }
}
