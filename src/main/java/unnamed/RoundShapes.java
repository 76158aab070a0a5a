package unnamed;

/** The pill shape under the name the indicators clip with. */
public final class RoundShapes {
    public static final ShapeSpec PILL = Shapes.pill;

    private RoundShapes() {
    }
}
