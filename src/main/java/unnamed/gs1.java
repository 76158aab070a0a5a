package unnamed;

/**
 * The marker a composer slot holds before anything is remembered there.
 */
public final class gs1 {
    @Override
    public String toString() {
        return "Empty";
    }
}
