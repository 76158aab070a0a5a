package unnamed;

/** The capsule shape of a preview panel's layout. */
public final class PanelShape {
    public static final ShapeType CAPSULE = ShapeType.CAPSULE;

    private PanelShape() {
    }
}
