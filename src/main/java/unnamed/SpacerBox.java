package unnamed;

/** A layout with no content, sized and drawn by its modifier. */
public final class SpacerBox {
    private SpacerBox() {
    }

    public static void render(Combinable modifier, Composer composer, int changed) {
        BoxHelpers.box(modifier, composer, changed);
    }
}
