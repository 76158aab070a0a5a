package unnamed;

/** Backgrounds of controls. */
public final class Backgrounds {
    private Backgrounds() {
    }

    /** modifier, then a fill of color behind the content, rounded by radius dp at every corner. */
    public static Combinable withBackground(Combinable modifier, long color, float radius, Composer composer, int changed) {
        return modifier.andThen(new ColoredElement(color, null, new RoundedShape(radius, radius, radius, radius), 2));
    }
}
