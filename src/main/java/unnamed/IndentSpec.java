package unnamed;

/**
 * Paragraph indent: a is the first line's indent and b that of the other lines, both packed text
 * units. c is the zero indent.
 */
public final class IndentSpec {
    public static final IndentSpec c = new IndentSpec(UnitDefaults.sp(0f), UnitDefaults.sp(0f));

    public final long a;
    public final long b;

    public IndentSpec(long a, long b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof IndentSpec && ((IndentSpec) other).a == a && ((IndentSpec) other).b == b;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a) * 31 + Long.hashCode(b);
    }

    @Override
    public String toString() {
        return "TextIndent(firstLine=" + PackedUnit.format(a) + ", restLine=" + PackedUnit.format(b) + ")";
    }
}
