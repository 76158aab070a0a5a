package unnamed;

/** Creates paints for layout drawing. */
public final class Paints {
    public static PaintWrapper create() {
        return new PaintWrapper();
    }
}
