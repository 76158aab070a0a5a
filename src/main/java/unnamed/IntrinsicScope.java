package unnamed;

/** Scope of intrinsic size queries: density, layout direction and whether this is lookahead. */
public interface IntrinsicScope extends Density {
    default boolean isLookingAhead() {
        return false;
    }
}
