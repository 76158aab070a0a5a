package unnamed;

/** The square size modifier under the name the icon buttons use. */
public final class SizeModifiers {
    private SizeModifiers() {
    }

    public static Combinable size(Combinable modifier, float side) {
        return Sizing.squareSize(modifier, side);
    }
}
