package unnamed;

/** Shared easing curves. */
public final class Curves {
    private Curves() {
    }

    /** The standard easing (fast out, slow in) of a fraction. */
    public static float ease(float fraction) {
        return Easings.standard.transform(fraction);
    }
}
