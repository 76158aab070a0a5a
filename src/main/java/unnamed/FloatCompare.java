package unnamed;

public final class FloatCompare {
    private FloatCompare() {}

    // Equal as Float.compare sees it: NaN equals NaN, 0.0 differs from -0.0.
    public static boolean equals(float a, float b) {
        return Float.compare(a, b) == 0;
    }
}
