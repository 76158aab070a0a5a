package unnamed;

/** Merger of the last baseline: of two positions the larger wins. */
public final class RightTintSource {
    public static final TwoArgLambda factory = new TwoArgLambda() {
        @Override
        public Object invoke(Object a, Object b) {
            return Math.max(((Number) a).intValue(), ((Number) b).intValue());
        }
    };
}
