package unnamed;

/**
 * A boxed packed line break (see LineBreaks).
 */
public final class BoxedLineBreak {
    public int a;

    @Override
    public boolean equals(Object other) {
        return other instanceof BoxedLineBreak && ((BoxedLineBreak) other).a == a;
    }

    @Override
    public int hashCode() {
        return a;
    }
}
