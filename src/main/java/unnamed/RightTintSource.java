package unnamed;

/** Merger of the last baseline: of two positions the larger wins. */
public final class RightTintSource {
    public static final TwoArgLambda factory = (a, b) -> Math.max(((Number) a).intValue(), ((Number) b).intValue());
}
