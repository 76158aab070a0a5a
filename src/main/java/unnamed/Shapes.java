package unnamed;

/** The pill shape: half the shorter side at every corner. */
public final class Shapes {
    public static final ShapeSpec pill = new ShapeSpec((byte) 13);

    private Shapes() {
    }
}
