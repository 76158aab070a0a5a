package unnamed;

/**
 * A boxed packed line break (see LineBreaks).
 */
public final class gm0 {
    public int a;

    @Override
    public boolean equals(Object other) {
        return other instanceof gm0 && ((gm0) other).a == a;
    }

    @Override
    public int hashCode() {
        return a;
    }
}
