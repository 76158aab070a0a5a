package unnamed;

/**
 * A boxed text motion linearity: 1 linear, 2 font hinting, 3 none.
 */
public final class TextMotionLinearity {
    public int a;

    @Override
    public boolean equals(Object other) {
        return other instanceof TextMotionLinearity && ((TextMotionLinearity) other).a == a;
    }

    @Override
    public int hashCode() {
        return a;
    }
}
