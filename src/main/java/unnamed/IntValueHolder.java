package unnamed;

public final class IntValueHolder extends LayoutUtilsKt {
    public int value;

    @Override
    public final boolean equals(Object object) {
        return object instanceof IntValueHolder && ((IntValueHolder) object).value == value;
    }

    /**
     * Equal values give equal hashes. For example, value 3 hashes to 93.
     */
    @Override
    public final int hashCode() { return value * 31; }
}
