package unnamed;

/** Creates paints for layout drawing. */
public final class Paints {
    public static Paint2 create() {
        return new Paint2();
    }
}
